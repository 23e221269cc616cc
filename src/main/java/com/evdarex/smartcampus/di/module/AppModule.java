package com.evdarex.smartcampus.di.module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.api.SaveCookiesInterceptor;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.di.netwoke.LiveNetworkMonitor;
import com.evdarex.smartcampus.di.netwoke.NetworkMonitor;
import com.evdarex.smartcampus.di.netwoke.NoNetworkException;
import com.evdarex.smartcampus.util.ToastUtils;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects. One module per (base URL, version): MyApplication builds one for the main API
 * and one for each other base URL a screen asks for.
 */
@Module
public class AppModule {
    /** Request header carrying the API version a screen set ("v1.0", "v3"); absent when none. */
    public static final String HEADER_VERSION = "version";

    private final Context context;
    private final String baseUrl;
    private final String version;
    private final Gson gson = new Gson();

    /** baseUrl must end with '/'. */
    public AppModule(Context context, String baseUrl, String version) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.version = version;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public NetworkMonitor provideNetworkMonitor(Context context) {
        return new LiveNetworkMonitor(context);
    }

    @Provides
    @Singleton
    public ReceptionApi provideReceptionApi(final NetworkMonitor networkMonitor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Offline: the call fails at once and the observer gets it in onError.
                        if (!networkMonitor.isConnected()) {
                            throw new NoNetworkException();
                        }
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(version)) {
                            request = request.newBuilder().header(HEADER_VERSION, version).build();
                        }
                        Response response = chain.proceed(request);
                        // A dead token: forget the stored login; the observer still gets the 401.
                        if (response.code() == SaveCookiesInterceptor.HTTP_CODE_UNAUTHORIZED) {
                            BaseConfig.deleteLoginInfo(context);
                        }
                        return response;
                    }
                })
                .addInterceptor(new SaveCookiesInterceptor(context))
                .build();
        // create() (not createAsync) runs the call on the subscribing thread, so an exception from
        // an interceptor reaches onError.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ReceptionApi.class);
    }

    @Provides
    @Singleton
    public ToastUtils provideToastUtils() {
        return new ToastUtils(context);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return gson;
    }
}
