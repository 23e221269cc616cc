package com.evdarex.smartcampus;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerAppComponent;
import com.evdarex.smartcampus.di.module.AppModule;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the Dagger graphs: the default one for the main API and one per (base URL, version) that a
 * screen asks for with setBaseUrl/setVersion.
 */
public class MyApplication extends Application {
    /** Main API; its host is mapped to this machine by stubs/hosts. */
    public static final String BASE_URL = "http://www.campus-server.example:8080/SmartCampus/";

    /** Screen size in px, written by StartActivity (0 until then). */
    public static int width, height;

    private AppComponent mAppComponent;
    private final Map<String, AppComponent> mComponents = new HashMap<>();
    private final Map<String, String> mAppParams = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, BASE_URL, null))
                .build();
        // Both are static singletons: drop what an earlier Application in this process (Robolectric
        // makes one per test) left behind.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(Constant.NOTIFICATION_CHANEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        mAppParams.put("projectPath", getCacheDir().getAbsolutePath());
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** One graph per (baseUrl, version), built on first use; baseUrl must end with '/'. */
    public AppComponent getAppComponent(String baseUrl, String version) {
        String key = baseUrl + " " + version;
        AppComponent component = mComponents.get(key);
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this, baseUrl, version))
                    .build();
            mComponents.put(key, component);
        }
        return component;
    }

    public String getStringAppParam(String key) {
        return mAppParams.get(key);
    }
}
