/*
 * Builds CardHistoryPresenter instances for Dagger. get creates the presenter with its no-argument
 * constructor, then lets the stored MembersInjector fill its @Inject fields before returning it.
 * The static create wraps a given injector in a new factory.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardHistoryPresenter_Factory implements Factory<CardHistoryPresenter> {
  private final MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector;

  public CardHistoryPresenter_Factory(
      MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector) {
    this.cardHistoryPresenterMembersInjector = cardHistoryPresenterMembersInjector;
  }

  @Override
  public CardHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        cardHistoryPresenterMembersInjector, new CardHistoryPresenter());
  }

  public static Factory<CardHistoryPresenter> create(
      MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector) {
    return new CardHistoryPresenter_Factory(cardHistoryPresenterMembersInjector);
  }
}
