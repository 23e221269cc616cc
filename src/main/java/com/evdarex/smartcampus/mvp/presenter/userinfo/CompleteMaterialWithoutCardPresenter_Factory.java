/*
 * Builds CompleteMaterialWithoutCardPresenter instances for Dagger. Each get call constructs a
 * fresh presenter with its no-argument constructor and passes it to the stored members injector,
 * which fills its injected fields before the instance is returned.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CompleteMaterialWithoutCardPresenter_Factory implements Factory<CompleteMaterialWithoutCardPresenter> {
  /**
   * Supplies the field values. It is set once in the constructor and reused for every presenter
   * this factory builds.
   */
  private final MembersInjector<CompleteMaterialWithoutCardPresenter>
      completeMaterialWithoutCardPresenterMembersInjector;

  public CompleteMaterialWithoutCardPresenter_Factory(
      MembersInjector<CompleteMaterialWithoutCardPresenter>
          completeMaterialWithoutCardPresenterMembersInjector) {
    this.completeMaterialWithoutCardPresenterMembersInjector =
        completeMaterialWithoutCardPresenterMembersInjector;
  }

  @Override
  public CompleteMaterialWithoutCardPresenter get() {
    // A new presenter is made on every call, so no instance is shared between callers, and
    // injection finishes before the caller receives it.
    return MembersInjectors.injectMembers(
        completeMaterialWithoutCardPresenterMembersInjector,
        new CompleteMaterialWithoutCardPresenter());
  }

  public static Factory<CompleteMaterialWithoutCardPresenter> create(
      MembersInjector<CompleteMaterialWithoutCardPresenter>
          completeMaterialWithoutCardPresenterMembersInjector) {
    return new CompleteMaterialWithoutCardPresenter_Factory(
        completeMaterialWithoutCardPresenterMembersInjector);
  }
}
