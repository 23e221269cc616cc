/*
 * Assembles the objects for the order confirmation screen from an ActivityModule and an
 * AppComponent given to the Builder. Only ReceptionApi is drawn from the AppComponent, and it is
 * the sole input to the presenter's members injector. That injector feeds the presenter provider,
 * which feeds the activity injector used by inject. Fields are assigned once, in this order,
 * inside initialize, and only the Activity is cached.
 */
package com.evdarex.smartcampus.di.component.order;

import android.app.Activity;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.order.SureOrderPresenter;
import com.evdarex.smartcampus.mvp.presenter.order.SureOrderPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.order.SureOrderPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSureOrderComponent implements SureOrderComponent {
  /**
   * DoubleCheck keeps the first Activity returned by the module and reuses it on later calls.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<ReceptionApi> getReceptionApiProvider;

  private MembersInjector<SureOrderPresenter> sureOrderPresenterMembersInjector;

  private Provider<SureOrderPresenter> sureOrderPresenterProvider;

  private MembersInjector<SureOrderActivity> sureOrderActivityMembersInjector;

  private DaggerSureOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Captures builder.appComponent in a final field when created. Each get asks the AppComponent
    // again and throws a NullPointerException if the result is null.
    this.getReceptionApiProvider =
        new Factory<ReceptionApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReceptionApi get() {
            return Preconditions.checkNotNull(
                appComponent.getReceptionApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs the ReceptionApi provider assigned just above; this presenter's injector takes no
    // other provider.
    this.sureOrderPresenterMembersInjector =
        SureOrderPresenter_MembersInjector.create(getReceptionApiProvider);
    // Built from the injector and left without a DoubleCheck wrapper, so presenters are not cached
    // here.
    this.sureOrderPresenterProvider =
        SureOrderPresenter_Factory.create(sureOrderPresenterMembersInjector);
    this.sureOrderActivityMembersInjector =
        SureOrderActivity_MembersInjector.create(sureOrderPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SureOrderActivity activity) {
    // Uses the activity injector created from the presenter provider.
    sureOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing input produces an IllegalStateException; ActivityModule is checked first.
     */
    public SureOrderComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSureOrderComponent(this);
    }

    /**
     * Null input fails right here with a NullPointerException.
     */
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
