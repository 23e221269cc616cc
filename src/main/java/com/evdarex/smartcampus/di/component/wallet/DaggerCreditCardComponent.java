/*
 * Wires the objects a CreditCardActivity needs. A Builder gathers an ActivityModule and an
 * AppComponent, and build calls initialize once to chain the providers. inject then passes the
 * activity to a members injector. ReceptionApi, ToastUtils and Gson are obtained from the
 * AppComponent per request and given to a CreditCardPresenter members injector. That injector
 * backs the presenter provider the activity injector uses. The Activity provider is wrapped in
 * DoubleCheck, so getActivity yields one cached instance for each component.
 */
package com.evdarex.smartcampus.di.component.wallet;

import android.app.Activity;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CreditCardPresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CreditCardPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CreditCardPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreditCardComponent implements CreditCardComponent {
    /**
     * Wrapped in DoubleCheck, so every getActivity call on one component returns the instance
     * created first.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Delegates to the AppComponent on every get, with no caching at this level.
     */
    private Provider<ReceptionApi> getReceptionApiProvider;
    private Provider<ToastUtils> getToastUtilsProvider;
    private Provider<Gson> getGsonProvider;
    private MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector;

    /**
     * Without DoubleCheck, this component does not keep a presenter between requests.
     */
    private Provider<CreditCardPresenter> creditCardPresenterProvider;

    private MembersInjector<CreditCardActivity> creditCardActivityMembersInjector;

    private DaggerCreditCardComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lines depend on earlier ones. The presenter injector needs the three AppComponent providers,
     * and the activity injector needs the presenter provider, so reordering them would capture
     * null fields.
     */
    private void initialize(final Builder builder) {
        this.provideActivityProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        this.getReceptionApiProvider =
                new Factory<ReceptionApi>() {
                    // Taken from the builder during initialize, so later Builder calls do not
                    // affect this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ReceptionApi get() {
                        // A null from the AppComponent becomes a NullPointerException carrying
                        // this message.
                        return Preconditions.checkNotNull(
                                appComponent.getReceptionApi(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.getToastUtilsProvider =
                new Factory<ToastUtils>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ToastUtils get() {
                        return Preconditions.checkNotNull(
                                appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.getGsonProvider =
                new Factory<Gson>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Gson get() {
                        return Preconditions.checkNotNull(
                                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.creditCardPresenterMembersInjector =
                CreditCardPresenter_MembersInjector.create(this.getReceptionApiProvider, this.getToastUtilsProvider, this.getGsonProvider);
        this.creditCardPresenterProvider =
                CreditCardPresenter_Factory.create(this.creditCardPresenterMembersInjector);
        // Given the provider rather than a presenter, so the presenter is fetched at inject time.
        this.creditCardActivityMembersInjector =
                CreditCardActivity_MembersInjector.create(this.creditCardPresenterProvider);
    }

    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    @Override
    public void inject(CreditCardActivity activity) {
        // This fills the existing activity's fields. A second call asks the uncached presenter
        // provider again.
        creditCardActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs must be set first, or this throws IllegalStateException naming whichever
         * type is missing.
         */
        public CreditCardComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCreditCardComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected immediately with NullPointerException, so build only sees either a
            // set value or a setter never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
