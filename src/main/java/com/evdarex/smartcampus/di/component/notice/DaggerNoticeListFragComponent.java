/*
 * Assembles what a NoticeFragment needs. The Builder collects a FragmentModule and an
 * AppComponent, and build() checks that both were supplied. The constructor then wires a chain of
 * providers in initialize: the AppComponent's ReceptionApi feeds the NoticeListPresenter members
 * injector, which feeds the presenter provider, which feeds the NoticeFragment members injector
 * that inject() runs. getFragment() returns the module's fragment, which is obtained once and then
 * reused.
 */
package com.evdarex.smartcampus.di.component.notice;

import android.support.v4.app.Fragment;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticeListPresenter;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticeListPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticeListPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.notices.NoticeFragment;
import com.evdarex.smartcampus.ui.fragment.notices.NoticeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNoticeListFragComponent implements NoticeListFragComponent {
  /**
   * Wrapped in DoubleCheck, so the fragment from FragmentModule is created on the first
   * getFragment() call and that same instance is returned on every later call.
   */
  private Provider<Fragment> provideFragmentProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private DaggerNoticeListFragComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));

    // This factory does no caching. Every get() asks the AppComponent again, and a null result
    // throws NullPointerException with the message below rather than reaching the presenter.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Read from the builder once, when this factory is created. Setting another AppComponent
          // on the builder afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // These assignments must stay in this order because each create() takes the provider or
    // injector assigned just before it. Moving one earlier would pass a still-null field.
    this.noticeListPresenterMembersInjector =
        NoticeListPresenter_MembersInjector.create(getReceptionApiProvider);

    // Not wrapped in DoubleCheck, so no caching is added at this level for the presenter handed to
    // the fragment.
    this.noticeListPresenterProvider =
        NoticeListPresenter_Factory.create(noticeListPresenterMembersInjector);

    this.noticeFragmentMembersInjector =
        NoticeFragment_MembersInjector.create(noticeListPresenterProvider);
  }

  @Override
  public Fragment getFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    // Hands the fragment to its members injector, which takes a presenter from
    // noticeListPresenterProvider.
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public NoticeListFragComponent build() {
      // The setters already reject null, so this exception means fragmentModule() was never
      // called. appComponent is checked the same way next.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListFragComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
