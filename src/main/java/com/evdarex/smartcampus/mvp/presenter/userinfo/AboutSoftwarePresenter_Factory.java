/*
 * Builds AboutSoftwarePresenter instances on demand. Each get call constructs a fresh presenter
 * with its no-argument constructor and runs it through the stored members injector, so every
 * caller receives a new object whose API, toast and Gson fields are already set.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutSoftwarePresenter_Factory implements Factory<AboutSoftwarePresenter> {
  private final MembersInjector<AboutSoftwarePresenter> aboutSoftwarePresenterMembersInjector;

  public AboutSoftwarePresenter_Factory(MembersInjector<AboutSoftwarePresenter> aboutSoftwarePresenterMembersInjector) {  
    this.aboutSoftwarePresenterMembersInjector = aboutSoftwarePresenterMembersInjector;
  }

  @Override
  public AboutSoftwarePresenter get() {  
    return MembersInjectors.injectMembers(aboutSoftwarePresenterMembersInjector, new AboutSoftwarePresenter());
  }

  public static Factory<AboutSoftwarePresenter> create(MembersInjector<AboutSoftwarePresenter> aboutSoftwarePresenterMembersInjector) {  
      return new AboutSoftwarePresenter_Factory(aboutSoftwarePresenterMembersInjector);
  }
}
