/*
 * Assembles what a NoticesDetailActivity needs. The Builder takes an ActivityModule and an
 * AppComponent, and build() refuses to continue until both are set. initialize then links the
 * providers in one direction: the AppComponent's ReceptionApi goes into the NoticesDetailPresenter
 * members injector, then into the presenter provider, then into the activity members injector used
 * by inject(). getActivity() returns the module's activity, cached after the first call.
 */
package com.evdarex.smartcampus.di.component.notice;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticesDetailPresenter;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticesDetailPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticesDetailPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNoticesDetailComponent implements NoticesDetailComponent {
  /**
   * DoubleCheck makes the first get() obtain the activity from ActivityModule and every later
   * getActivity() return that same object.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<NoticesDetailPresenter> noticesDetailPresenterMembersInjector;

  private Provider<NoticesDetailPresenter> noticesDetailPresenterProvider;

  private MembersInjector<NoticesDetailActivity> noticesDetailActivityMembersInjector;

  private DaggerNoticesDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingMethodInvocation")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Each get() calls the AppComponent afresh, with no caching. If it returns null, checkNotNull
    // throws NullPointerException with the message below instead of passing null on.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          // Captured from the builder when the factory is built, so later changes to the builder's
          // appComponent field have no effect here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order is fixed by the dependencies: this injector needs getReceptionApiProvider, the
    // presenter factory needs this injector, and the activity injector needs the presenter
    // provider. Reordering would pass a null field.
    this.noticesDetailPresenterMembersInjector =
        NoticesDetailPresenter_MembersInjector.create(getReceptionApiProvider);

    // No DoubleCheck wrapper here, so this level adds no caching of the presenter.
    this.noticesDetailPresenterProvider =
        NoticesDetailPresenter_Factory.create(noticesDetailPresenterMembersInjector);

    this.noticesDetailActivityMembersInjector =
        NoticesDetailActivity_MembersInjector.create(noticesDetailPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(NoticesDetailActivity noticesDetailActivity) {
    // Passes the activity to its members injector, which supplies a presenter drawn from
    // noticesDetailPresenterProvider.
    noticesDetailActivityMembersInjector.injectMembers(noticesDetailActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public NoticesDetailComponent build() {
      // Because the setters reject null, reaching this throw means activityModule() was never
      // called before build(). appComponent is checked the same way next.
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticesDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
