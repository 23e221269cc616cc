/*
 * Wires the objects a CardHistoryFragment needs. A Builder takes a FragmentModule and an
 * AppComponent, and build runs initialize once. inject then passes the fragment to a members
 * injector. ReceptionApi, ToastUtils and Gson are read from the AppComponent on every request and
 * fed to a CardHistoryPresenter members injector, which backs the presenter provider the fragment
 * injector holds. The support-library Fragment from FragmentModule is wrapped in DoubleCheck, so
 * getFragment gives back one cached instance for each component.
 */
package com.evdarex.smartcampus.di.component.wallet;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.di.module.FragmentModule_ProvideFragmentFactory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardHistoryPresenter;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardHistoryPresenter_Factory;
import com.evdarex.smartcampus.mvp.presenter.wallet.CardHistoryPresenter_MembersInjector;
import com.evdarex.smartcampus.ui.fragment.wallet.CardHistoryFragment;
import com.evdarex.smartcampus.ui.fragment.wallet.CardHistoryFragment_MembersInjector;
import com.evdarex.smartcampus.util.ToastUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardHistoryFragComponent implements CardHistoryFragComponent {
    /**
     * Memoized by DoubleCheck, so the module's factory runs only on the first getFragment call.
     */
    private Provider<Fragment> provideFragmentProvider;
    /**
     * Each get goes back to the AppComponent, because nothing here caches the result.
     */
    private Provider<ReceptionApi> getReceptionApiProvider;
    private Provider<ToastUtils> getToastUtilsProvider;
    private Provider<Gson> getGsonProvider;
    private MembersInjector<CardHistoryPresenter> cardHistoryPresenterMembersInjector;

    /**
     * Unscoped in this component, because there is no DoubleCheck around it.
     */
    private Provider<CardHistoryPresenter> cardHistoryPresenterProvider;

    private MembersInjector<CardHistoryFragment> cardHistoryFragmentMembersInjector;

    private DaggerCardHistoryFragComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is required. The presenter injector takes the three providers, the presenter
     * provider takes that injector, and the fragment injector takes the presenter provider.
     * Assigning any of them before its inputs would capture null.
     */
    private void initialize(final Builder builder) {
        this.provideFragmentProvider =
                DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
        this.getReceptionApiProvider =
                new Factory<ReceptionApi>() {
                    // Copied from the builder when initialize runs, so the factory keeps working
                    // without the Builder.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ReceptionApi get() {
                        // A null from the AppComponent raises NullPointerException with this
                        // message here, rather than later inside the presenter.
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
        this.cardHistoryPresenterMembersInjector =
                CardHistoryPresenter_MembersInjector.create(this.getReceptionApiProvider, this.getToastUtilsProvider, this.getGsonProvider);
        this.cardHistoryPresenterProvider =
                CardHistoryPresenter_Factory.create(this.cardHistoryPresenterMembersInjector);
        // The fragment injector holds the presenter provider, so a presenter is requested each
        // time inject runs, not during initialize.
        this.cardHistoryFragmentMembersInjector =
                CardHistoryFragment_MembersInjector.create(this.cardHistoryPresenterProvider);
    }

    @Override
    public Fragment getFragment() {
        return provideFragmentProvider.get();
    }

    @Override
    public void inject(CardHistoryFragment fragment) {
        // This only sets fields on a fragment the caller already created.
        cardHistoryFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the type if either setter was skipped. The two
         * setters may be called in either order.
         */
        public CardHistoryFragComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCardHistoryFragComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // Null is refused here with NullPointerException, so the null checks in build catch
            // only setters that were never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
