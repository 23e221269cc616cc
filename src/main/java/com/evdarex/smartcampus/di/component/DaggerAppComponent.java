/*
 * Builds the application graph from one AppModule and serves its ReceptionApi, ToastUtils and
 * Gson. initialize chains the providers: the Context feeds the NetworkMonitor, which feeds the
 * ReceptionApi. Nothing is created until a getter first asks for it, and later calls return that
 * same object. MyApplication builds one such graph per base URL and version, so each graph holds
 * its own ReceptionApi.
 */
package com.evdarex.smartcampus.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.module.AppModule;
import com.evdarex.smartcampus.di.module.AppModule_ProvideContextFactory;
import com.evdarex.smartcampus.di.module.AppModule_ProvideGsonFactory;
import com.evdarex.smartcampus.di.module.AppModule_ProvideNetworkMonitorFactory;
import com.evdarex.smartcampus.di.module.AppModule_ProvideReceptionApiFactory;
import com.evdarex.smartcampus.di.module.AppModule_ProvideToastUtilsFactory;
import com.evdarex.smartcampus.di.netwoke.NetworkMonitor;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every binding is @Singleton, so each provider is wrapped in DoubleCheck: one instance per
 * component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<NetworkMonitor> provideNetworkMonitorProvider;

  private Provider<ReceptionApi> provideReceptionApiProvider;

  private Provider<ToastUtils> provideToastUtilsProvider;

  private Provider<Gson> provideGsonProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory takes a provider assigned on an earlier line, so moving the
   * ReceptionApi line above the NetworkMonitor line would hand it null.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // The interface does not expose NetworkMonitor; here it serves only as an input to the
    // ReceptionApi.
    this.provideNetworkMonitorProvider =
        DoubleCheck.provider(
            AppModule_ProvideNetworkMonitorFactory.create(
                builder.appModule, provideContextProvider));
    this.provideReceptionApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideReceptionApiFactory.create(
                builder.appModule, provideNetworkMonitorProvider));
    this.provideToastUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideToastUtilsFactory.create(builder.appModule));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
  }

  @Override
  public ReceptionApi getReceptionApi() {
    return provideReceptionApiProvider.get();
  }

  @Override
  public ToastUtils getToastUtils() {
    return provideToastUtilsProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * An unset module fails here with IllegalStateException instead of as a null later inside a
     * factory.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected at once with a NullPointerException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
