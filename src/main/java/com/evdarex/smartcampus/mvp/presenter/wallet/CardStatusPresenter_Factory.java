/*
 * Dagger factory for CardStatusPresenter. Each get() builds a new instance with the no-argument
 * constructor, then has the members injector fill its @Inject field, so mApi is set before the
 * presenter is handed out.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardStatusPresenter_Factory implements Factory<CardStatusPresenter> {
  private final MembersInjector<CardStatusPresenter> cardStatusPresenterMembersInjector;

  public CardStatusPresenter_Factory(MembersInjector<CardStatusPresenter> cardStatusPresenterMembersInjector) {
    this.cardStatusPresenterMembersInjector = cardStatusPresenterMembersInjector;
  }

  @Override
  public CardStatusPresenter get() {
    // Dagger's helper runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        cardStatusPresenterMembersInjector, new CardStatusPresenter());
  }

  public static Factory<CardStatusPresenter> create(
      MembersInjector<CardStatusPresenter> cardStatusPresenterMembersInjector) {
    return new CardStatusPresenter_Factory(cardStatusPresenterMembersInjector);
  }
}
