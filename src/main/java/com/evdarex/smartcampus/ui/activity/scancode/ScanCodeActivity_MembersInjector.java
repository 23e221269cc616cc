/*
 * Dagger member injector that fills the activity's injected gson field, taking a new value from
 * the provider on each injection.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanCodeActivity_MembersInjector implements MembersInjector<ScanCodeActivity> {
  private final Provider<Gson> gsonProvider;

  public ScanCodeActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ScanCodeActivity> create(Provider<Gson> gsonProvider) {
    return new ScanCodeActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ScanCodeActivity instance) {
    // A null target fails here with NullPointerException, before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  /**
   * Static form that writes the same field without the null check.
   */
  public static void injectGson(ScanCodeActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
