/*
 * Downloads an APK from a URL on OkHttp's background thread and saves it under a fixed name in the
 * folder FileUtils.appDir returns. It then posts to the main thread an ACTION_VIEW intent that
 * opens the package installer on the file. A network error, non-2xx status or write error instead
 * ends in fail, which posts an error toast, and setDownLoad itself returns as soon as the request
 * is queued.
 */
package com.evdarex.smartcampus.di.basehttp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evdarex.smartcampus.util.FileUtils;
import com.evdarex.smartcampus.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the new APK into the app's own folder, then opens the package installer.
 */
public class DownloadFile {
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    public static void setDownLoad(String url, Context context) {
        // The application context does not tie the callback to the calling screen, which may close
        // first; the given context serves only the toast below.
        final Context app = context.getApplicationContext();
        // OkHttp runs both callbacks off the main thread, so toasts and startActivity are posted
        // through this handler.
        final Handler main = new Handler(Looper.getMainLooper());
        ToastUtils.showToast(context, "正在下载新版本…");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(app, main);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A fixed name, so each download replaces the previous APK file.
                final File apk = new File(FileUtils.appDir(app, "download"), "smartcampus.apk");
                // The response and the file sink both close on every exit, including the thrown
                // status error.
                try (Response r = response; BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                    // A reply such as 404 becomes an IOException so it takes the same path as a
                    // dropped connection.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    sink.writeAll(r.body().source());
                } catch (IOException e) {
                    fail(app, main);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(FileUtils.uriForFile(app, apk), APK_TYPE);
                        // NEW_TASK is needed because startActivity runs on the application
                        // context; the read grant lets the installer open the URI from uriForFile.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        app.startActivity(install);
                    }
                });
            }
        });
    }

    /**
     * Reached from the OkHttp thread in both failure branches; the toast itself runs on the main
     * thread.
     */
    private static void fail(final Context app, Handler main) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(app, "下载失败，请稍后重试");
            }
        });
    }
}
