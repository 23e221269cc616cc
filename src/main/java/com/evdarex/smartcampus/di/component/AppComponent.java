package com.evdarex.smartcampus.di.component;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.AppModule;
import com.evdarex.smartcampus.util.ToastUtils;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph; every screen component takes these three objects from it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ReceptionApi getReceptionApi();

    ToastUtils getToastUtils();

    Gson getGson();

}
