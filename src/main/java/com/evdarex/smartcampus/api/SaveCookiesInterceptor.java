/*
 * Passes each request through unchanged and then inspects the response. A 401 calls ActivityList's
 * exit, and any Authorization response headers are saved through Prefs under PREF_COOKIES.
 */
package com.evdarex.smartcampus.api;

import android.content.Context;

import com.evdarex.smartcampus.mvp.model.ActivityList;

import java.io.IOException;
import java.util.HashSet;

import me.alexrs.prefs.lib.Prefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SaveCookiesInterceptor implements Interceptor {

    /**
     * This Context is used only to reach Prefs when the headers are saved.
     */
    private Context mContext;
    public static final int HTTP_CODE_UNAUTHORIZED = 401; //返回码

    public SaveCookiesInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The 401 response is still returned after exit, so the caller also receives it.
        if (response.code() == HTTP_CODE_UNAUTHORIZED) {
            //未授权，退出
            ActivityList.getInstance().exit();
        }
        if (!response.headers("Authorization").isEmpty()) {
            // The set keeps one copy of any repeated header value.
            HashSet<String> cookies = new HashSet<>();
            for (String header : response.headers("Authorization")) {
                cookies.add(header);
            }
            Prefs.with(mContext).save("PREF_COOKIES", cookies);
        }
        return response;
    }

}
