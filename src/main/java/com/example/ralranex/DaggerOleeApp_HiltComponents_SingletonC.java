/*
 * Implements the Dagger Hilt component tree for the application. One SingletonCImpl holds the
 * shared helpers, and each nested builder and impl pair creates a retained-activity, activity,
 * fragment, view, ViewModel or service component that keeps references to its parents.
 * Dependencies only flow downward: activities, fragments and ViewModels draw EnvConfigManager,
 * FragmentHelper, AccountPageDataManager, DialogHelper, AppEventBus and RegistrationManager from
 * the singleton's cached providers, so they all share one instance of each. ViewModels are found
 * by class name in two maps with matching keys, one saying which classes are known and one giving
 * each a SwitchingProvider whose integer id selects the constructor to call. A child component can
 * only be built through its parent, and each builder must receive its required input before
 * build().
 */
package com.example.ralranex;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.ralranex.fragment.BaseFragment;
import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.fragment.DepositFragment;
import com.example.ralranex.fragment.WebViewFragment;
import com.example.ralranex.fragment.WebViewFragment_MembersInjector;
import com.example.ralranex.fragment.WithdrawalFragment;
import com.example.ralranex.fragment.WithdrawalFragment_MembersInjector;
import com.example.ralranex.fragment.account.ContactUsFragment;
import com.example.ralranex.fragment.account.LicenseFragment;
import com.example.ralranex.fragment.account.MyPromotionFragment;
import com.example.ralranex.fragment.account.MyRebateFragment;
import com.example.ralranex.fragment.account.betRecord.BetRecordContainerFragment;
import com.example.ralranex.fragment.account.betRecord.BetRecordContainerFragment_MembersInjector;
import com.example.ralranex.fragment.account.betRecord.BetRecordFragment;
import com.example.ralranex.fragment.account.betRecord.BetRecordFragment_MembersInjector;
import com.example.ralranex.fragment.account.betRecord.BetRecordSummaryFragment;
import com.example.ralranex.fragment.account.betRecord.BetRecordSummaryFragment_MembersInjector;
import com.example.ralranex.fragment.account.faq.FAQContainerFragment;
import com.example.ralranex.fragment.account.faq.FAQContainerFragment_MembersInjector;
import com.example.ralranex.fragment.account.faq.FAQFragment;
import com.example.ralranex.fragment.account.faq.FAQFragment_MembersInjector;
import com.example.ralranex.fragment.account.notification.NotificationContainerFragment;
import com.example.ralranex.fragment.account.notification.NotificationContainerFragment_MembersInjector;
import com.example.ralranex.fragment.account.notification.NotificationFragment;
import com.example.ralranex.fragment.account.notification.NotificationFragment_MembersInjector;
import com.example.ralranex.fragment.account.notification.NotificationReplyFragment;
import com.example.ralranex.fragment.account.referral.CommissionDetailsFragment;
import com.example.ralranex.fragment.account.referral.MyCommissionFragment;
import com.example.ralranex.fragment.account.referral.PromotionToolsFragment;
import com.example.ralranex.fragment.account.referral.ReferralBonusFragment;
import com.example.ralranex.fragment.account.referral.ReferralFragment;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordContainerFragment;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordContainerFragment_MembersInjector;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordFragment;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordFragment_MembersInjector;
import com.example.ralranex.fragment.home.AdAnimationDialogFragment;
import com.example.ralranex.fragment.home.AdAnimationFragment;
import com.example.ralranex.fragment.login.ForgetPasswordFragment;
import com.example.ralranex.fragment.login.LoginFragment;
import com.example.ralranex.fragment.login.LoginFragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationAccountInfoFragment;
import com.example.ralranex.fragment.login.RegistrationAccountInfoFragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationBankFragment;
import com.example.ralranex.fragment.login.RegistrationBankFragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationBankV3Fragment;
import com.example.ralranex.fragment.login.RegistrationBankV3Fragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationCryptoFragment;
import com.example.ralranex.fragment.login.RegistrationCryptoFragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationCryptoV3Fragment;
import com.example.ralranex.fragment.login.RegistrationCryptoV3Fragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationEWalletFragment;
import com.example.ralranex.fragment.login.RegistrationEWalletFragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationEWalletV3Fragment;
import com.example.ralranex.fragment.login.RegistrationEWalletV3Fragment_MembersInjector;
import com.example.ralranex.fragment.login.RegistrationFragment;
import com.example.ralranex.fragment.login.RegistrationFragment_MembersInjector;
import com.example.ralranex.fragment.profile.ChangePasswordFragment;
import com.example.ralranex.fragment.profile.ProfileContainerFragment;
import com.example.ralranex.fragment.profile.ProfileContainerFragment_MembersInjector;
import com.example.ralranex.fragment.profile.ProfileFragment;
import com.example.ralranex.fragment.profile.WalletFragment;
import com.example.ralranex.fragment.promotion.PromotionContainerFragment;
import com.example.ralranex.http.HttpClient_ProvideRepositoryFactory;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;
import com.example.ralranex.tools.RegistrationManager;
import com.example.ralranex.viewModel.DepositViewModel;
import com.example.ralranex.viewModel.DepositViewModel_Factory;
import com.example.ralranex.viewModel.DepositViewModel_HiltModules;
import com.example.ralranex.viewModel.DepositViewModel_MembersInjector;
import com.example.ralranex.viewModel.ExActionViewModel;
import com.example.ralranex.viewModel.ExActionViewModel_HiltModules;
import com.example.ralranex.viewModel.LaunchViewModel;
import com.example.ralranex.viewModel.LaunchViewModel_HiltModules;
import com.example.ralranex.viewModel.MainPageViewModel;
import com.example.ralranex.viewModel.MainPageViewModel_HiltModules;
import com.example.ralranex.viewModel.MainViewModel;
import com.example.ralranex.viewModel.MainViewModel_HiltModules;
import com.example.ralranex.viewModel.VipViewModel;
import com.example.ralranex.viewModel.VipViewModel_HiltModules;
import com.example.ralranex.viewModel.WithdrawalViewModel;
import com.example.ralranex.viewModel.WithdrawalViewModel_Factory;
import com.example.ralranex.viewModel.WithdrawalViewModel_HiltModules;
import com.example.ralranex.viewModel.WithdrawalViewModel_MembersInjector;
import com.example.ralranex.viewModel.account.AccountViewModel;
import com.example.ralranex.viewModel.account.AccountViewModel_HiltModules;
import com.example.ralranex.viewModel.account.ContactUsViewModel;
import com.example.ralranex.viewModel.account.ContactUsViewModel_HiltModules;
import com.example.ralranex.viewModel.account.LicenseViewModel;
import com.example.ralranex.viewModel.account.LicenseViewModel_HiltModules;
import com.example.ralranex.viewModel.account.MyPromotionViewModel;
import com.example.ralranex.viewModel.account.MyPromotionViewModel_HiltModules;
import com.example.ralranex.viewModel.account.MyRebateViewModel;
import com.example.ralranex.viewModel.account.MyRebateViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel;
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel;
import com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel;
import com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel_HiltModules;
import com.example.ralranex.viewModel.account.faq.FAQContainerViewModel;
import com.example.ralranex.viewModel.account.faq.FAQContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.faq.FAQViewModel;
import com.example.ralranex.viewModel.account.faq.FAQViewModel_HiltModules;
import com.example.ralranex.viewModel.account.kyc.KycViewModel;
import com.example.ralranex.viewModel.account.kyc.KycViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel;
import com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel;
import com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationViewModel;
import com.example.ralranex.viewModel.account.notification.NotificationViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.MyCommissionViewModel;
import com.example.ralranex.viewModel.account.referral.MyCommissionViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel;
import com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel;
import com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.ReferralViewModel;
import com.example.ralranex.viewModel.account.referral.ReferralViewModel_HiltModules;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel_HiltModules;
import com.example.ralranex.viewModel.home.GamesViewModel;
import com.example.ralranex.viewModel.home.GamesViewModel_HiltModules;
import com.example.ralranex.viewModel.home.HomeViewModel;
import com.example.ralranex.viewModel.home.HomeViewModel_HiltModules;
import com.example.ralranex.viewModel.login.EntryViewModel;
import com.example.ralranex.viewModel.login.EntryViewModel_HiltModules;
import com.example.ralranex.viewModel.login.ForgetPasswordViewModel;
import com.example.ralranex.viewModel.login.ForgetPasswordViewModel_HiltModules;
import com.example.ralranex.viewModel.login.LoginViewModel;
import com.example.ralranex.viewModel.login.LoginViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel;
import com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel;
import com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationBankViewModel;
import com.example.ralranex.viewModel.login.RegistrationBankViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel;
import com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationCryptoViewModel;
import com.example.ralranex.viewModel.login.RegistrationCryptoViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel;
import com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationEWalletViewModel;
import com.example.ralranex.viewModel.login.RegistrationEWalletViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationViewModel;
import com.example.ralranex.viewModel.login.RegistrationViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ChangePasswordViewModel;
import com.example.ralranex.viewModel.profile.ChangePasswordViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ProfileContainerViewModel;
import com.example.ralranex.viewModel.profile.ProfileContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ProfileViewModel;
import com.example.ralranex.viewModel.profile.ProfileViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.WalletViewModel;
import com.example.ralranex.viewModel.profile.WalletViewModel_HiltModules;
import com.example.ralranex.viewModel.promotion.PromotionContainerViewModel;
import com.example.ralranex.viewModel.promotion.PromotionContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.promotion.PromotionDetailViewModel;
import com.example.ralranex.viewModel.promotion.PromotionDetailViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import ralranex.fragment.MainPageFragment;
import ralranex.fragment.MainPageFragment_MembersInjector;
import ralranex.fragment.VipFragment;
import ralranex.fragment.VipFragment_MembersInjector;
import ralranex.fragment.account.AccountFragment;
import ralranex.fragment.account.AccountFragment_MembersInjector;
import ralranex.fragment.home.GamesFragment;
import ralranex.fragment.home.HomeFragment;
import ralranex.fragment.home.HomeFragment_MembersInjector;
import ralranex.fragment.login.EntryFragment;
import ralranex.fragment.login.EntryFragment_MembersInjector;
import ralranex.fragment.promotion.PromotionDetailFragment;
import ralranex.fragment.promotion.PromotionFragment;

/**
 * Entry point of the graph. Each call to create() or builder().build() makes a separate
 * SingletonCImpl with its own cached helpers, so two graphs built this way share no
 * EnvConfigManager, AppEventBus or other singleton instance.
 */
public final class DaggerOleeApp_HiltComponents_SingletonC {
  /**
   * Only static factory methods are offered, so the outer class is never instantiated.
   */
  private DaggerOleeApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call, so builders are never shared between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). It works because Builder needs no inputs before build().
   */
  public static OleeApp_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  /**
   * Holds no state, so any number of build() calls each yield an independent SingletonCImpl.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * Only checks for null, throwing NullPointerException on a null argument, and returns the same
     * builder so calls can be chained. Nothing from the argument reaches build().
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Requires nothing beforehand. The new SingletonCImpl creates its cached providers in its
     * constructor, but none of the helper objects yet.
     */
    public OleeApp_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Builds the retained-activity component below the singleton. It is obtained from
   * SingletonCImpl.retainedComponentBuilder(), which passes the singleton in.
   */
  private static final class ActivityRetainedCBuilder implements OleeApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder(...) is called, and build() refuses to continue
     * while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects null with NullPointerException at once, so a missing holder fails here instead of
     * later inside build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the holder was never set. Each
     * successful call builds a new ActivityRetainedCImpl, and with it a new cached
     * ActivityRetainedLifecycle.
     */
    @Override
    public OleeApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component. It takes both ancestors from
   * ActivityRetainedCImpl.activityComponentBuilder(), so every activity component hangs under
   * exactly one retained component.
   */
  private static final class ActivityCBuilder implements OleeApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity to be supplied through activity(...). It stays null until then, and build()
     * checks for it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component from the three ancestor components that
   * ActivityCImpl.fragmentComponentBuilder() passes in.
   */
  private static final class FragmentCBuilder implements OleeApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment to be set through fragment(...). build() requires it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a view that lives inside a fragment. It carries all four ancestors
   * because FragmentCImpl.viewWithFragmentComponentBuilder() hands itself down together with its
   * own parents.
   */
  private static final class ViewWithFragmentCBuilder implements OleeApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The view set through view(...). It must be non-null before build().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity, with no fragment in between. It is created
   * by ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements OleeApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Must be set through view(...) before build().
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-ViewModel component. It hangs under the singleton and the retained-activity
   * component, with no activity or fragment in between, so ViewModels can only reach bindings from
   * those two scopes.
   */
  private static final class ViewModelCBuilder implements OleeApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle start as null and must be set before build().
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the singleton. Services therefore see only
   * singleton-scoped bindings.
   */
  private static final class ServiceCBuilder implements OleeApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set through service(...) and required by build().
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public OleeApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It declares no members beyond references to its four
   * ancestor components.
   */
  private static final class ViewWithFragmentCImpl extends OleeApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The self-reference is assigned by a field initializer, which runs before the constructor
     * body, so it is already set when any code in this instance uses it.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Stores the parents. The view argument is not kept in any field.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. Its public inject methods each forward to a private helper that
   * writes the fragment's fields from the singleton's cached providers.
   */
  private static final class FragmentCImpl extends OleeApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set by a field initializer before the constructor body runs, so
     * viewWithFragmentComponentBuilder() can pass a non-null reference down.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Keeps the three parent references. The fragment argument is not stored.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectDepositFragment(DepositFragment depositFragment) {
      injectDepositFragment2(depositFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectWithdrawalFragment(WithdrawalFragment withdrawalFragment) {
      injectWithdrawalFragment2(withdrawalFragment);
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
      injectContactUsFragment2(contactUsFragment);
    }

    @Override
    public void injectLicenseFragment(LicenseFragment licenseFragment) {
      injectLicenseFragment2(licenseFragment);
    }

    @Override
    public void injectMyPromotionFragment(MyPromotionFragment myPromotionFragment) {
      injectMyPromotionFragment2(myPromotionFragment);
    }

    @Override
    public void injectMyRebateFragment(MyRebateFragment myRebateFragment) {
      injectMyRebateFragment2(myRebateFragment);
    }

    @Override
    public void injectBetRecordContainerFragment(
        BetRecordContainerFragment betRecordContainerFragment) {
      injectBetRecordContainerFragment2(betRecordContainerFragment);
    }

    @Override
    public void injectBetRecordFragment(BetRecordFragment betRecordFragment) {
      injectBetRecordFragment2(betRecordFragment);
    }

    @Override
    public void injectBetRecordSummaryFragment(BetRecordSummaryFragment betRecordSummaryFragment) {
      injectBetRecordSummaryFragment2(betRecordSummaryFragment);
    }

    @Override
    public void injectFAQContainerFragment(FAQContainerFragment fAQContainerFragment) {
      injectFAQContainerFragment2(fAQContainerFragment);
    }

    @Override
    public void injectFAQFragment(FAQFragment fAQFragment) {
      injectFAQFragment2(fAQFragment);
    }

    @Override
    public void injectNotificationContainerFragment(
        NotificationContainerFragment notificationContainerFragment) {
      injectNotificationContainerFragment2(notificationContainerFragment);
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
      injectNotificationFragment2(notificationFragment);
    }

    @Override
    public void injectNotificationReplyFragment(
        NotificationReplyFragment notificationReplyFragment) {
      injectNotificationReplyFragment2(notificationReplyFragment);
    }

    @Override
    public void injectCommissionDetailsFragment(
        CommissionDetailsFragment commissionDetailsFragment) {
      injectCommissionDetailsFragment2(commissionDetailsFragment);
    }

    @Override
    public void injectMyCommissionFragment(MyCommissionFragment myCommissionFragment) {
      injectMyCommissionFragment2(myCommissionFragment);
    }

    @Override
    public void injectPromotionToolsFragment(PromotionToolsFragment promotionToolsFragment) {
      injectPromotionToolsFragment2(promotionToolsFragment);
    }

    @Override
    public void injectReferralBonusFragment(ReferralBonusFragment referralBonusFragment) {
      injectReferralBonusFragment2(referralBonusFragment);
    }

    @Override
    public void injectReferralFragment(ReferralFragment referralFragment) {
      injectReferralFragment2(referralFragment);
    }

    @Override
    public void injectTransactionRecordContainerFragment(
        TransactionRecordContainerFragment transactionRecordContainerFragment) {
      injectTransactionRecordContainerFragment2(transactionRecordContainerFragment);
    }

    @Override
    public void injectTransactionRecordFragment(
        TransactionRecordFragment transactionRecordFragment) {
      injectTransactionRecordFragment2(transactionRecordFragment);
    }

    @Override
    public void injectAdAnimationDialogFragment(AdAnimationDialogFragment adAnimationDialogFragment) {
      injectAdAnimationDialogFragment2(adAnimationDialogFragment);
    }

    @Override
    public void injectAdAnimationFragment(AdAnimationFragment adAnimationFragment) {
      injectAdAnimationFragment2(adAnimationFragment);
    }

    @Override
    public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
      injectForgetPasswordFragment2(forgetPasswordFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectRegistrationAccountInfoFragment(
        RegistrationAccountInfoFragment registrationAccountInfoFragment) {
      injectRegistrationAccountInfoFragment2(registrationAccountInfoFragment);
    }

    @Override
    public void injectRegistrationBankFragment(RegistrationBankFragment registrationBankFragment) {
      injectRegistrationBankFragment2(registrationBankFragment);
    }

    @Override
    public void injectRegistrationBankV3Fragment(
        RegistrationBankV3Fragment registrationBankV3Fragment) {
      injectRegistrationBankV3Fragment2(registrationBankV3Fragment);
    }

    @Override
    public void injectRegistrationCryptoFragment(
        RegistrationCryptoFragment registrationCryptoFragment) {
      injectRegistrationCryptoFragment2(registrationCryptoFragment);
    }

    @Override
    public void injectRegistrationCryptoV3Fragment(
        RegistrationCryptoV3Fragment registrationCryptoV3Fragment) {
      injectRegistrationCryptoV3Fragment2(registrationCryptoV3Fragment);
    }

    @Override
    public void injectRegistrationEWalletFragment(
        RegistrationEWalletFragment registrationEWalletFragment) {
      injectRegistrationEWalletFragment2(registrationEWalletFragment);
    }

    @Override
    public void injectRegistrationEWalletV3Fragment(
        RegistrationEWalletV3Fragment registrationEWalletV3Fragment) {
      injectRegistrationEWalletV3Fragment2(registrationEWalletV3Fragment);
    }

    @Override
    public void injectRegistrationFragment(RegistrationFragment registrationFragment) {
      injectRegistrationFragment2(registrationFragment);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectProfileContainerFragment(ProfileContainerFragment profileContainerFragment) {
      injectProfileContainerFragment2(profileContainerFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectWalletFragment(WalletFragment walletFragment) {
      injectWalletFragment2(walletFragment);
    }

    @Override
    public void injectPromotionContainerFragment(
        PromotionContainerFragment promotionContainerFragment) {
      injectPromotionContainerFragment2(promotionContainerFragment);
    }

    @Override
    public void injectMainPageFragment(MainPageFragment mainPageFragment) {
      injectMainPageFragment2(mainPageFragment);
    }

    @Override
    public void injectVipFragment(VipFragment vipFragment) {
      injectVipFragment2(vipFragment);
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectGamesFragment(GamesFragment gamesFragment) {
      injectGamesFragment2(gamesFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectEntryFragment(EntryFragment entryFragment) {
      injectEntryFragment2(entryFragment);
    }

    @Override
    public void injectPromotionDetailFragment(PromotionDetailFragment promotionDetailFragment) {
      injectPromotionDetailFragment2(promotionDetailFragment);
    }

    @Override
    public void injectPromotionFragment(PromotionFragment promotionFragment) {
      injectPromotionFragment2(promotionFragment);
    }

    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      // Sets the four BaseFragment fields. Each get() returns the singleton's cached instance, so
      // every fragment injected through this component receives the same FragmentHelper,
      // AccountPageDataManager, EnvConfigManager and DialogHelper. The four calls write separate
      // fields, so their order carries no meaning.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private DepositFragment injectDepositFragment2(DepositFragment instance) {
      // Only the four base fields are set here. The AppEventBus that DepositViewModel uses is
      // injected into the ViewModel instead (SwitchingProvider case 6).
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      // The base fields are set through BaseFragment_MembersInjector because they are declared on
      // BaseFragment. WebViewFragment's own AppEventBus field is then set through its own
      // injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      // Receives the same AppEventBus instance as every other subscriber, because
      // appEventBusProvider caches the first instance it creates.
      WebViewFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private WithdrawalFragment injectWithdrawalFragment2(WithdrawalFragment instance) {
      // Besides the four base fields, WithdrawalFragment gets the AppEventBus. WithdrawalViewModel
      // receives that same bus instance in case 45, so the fragment and its ViewModel can exchange
      // events on one bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      WithdrawalFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private ContactUsFragment injectContactUsFragment2(ContactUsFragment instance) {
      // Injects only the four base fields. ContactUsFragment receives no AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private LicenseFragment injectLicenseFragment2(LicenseFragment instance) {
      // Only the BaseFragment fields are set. LicenseFragment has no bus field to fill.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private MyPromotionFragment injectMyPromotionFragment2(MyPromotionFragment instance) {
      // Fills the four inherited fields and nothing else.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private MyRebateFragment injectMyRebateFragment2(MyRebateFragment instance) {
      // Base fields only. MyRebateFragment receives no event bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private BetRecordContainerFragment injectBetRecordContainerFragment2(
        BetRecordContainerFragment instance) {
      // After the base fields, the bet-record container gets the shared AppEventBus through its
      // own injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      BetRecordContainerFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private BetRecordFragment injectBetRecordFragment2(BetRecordFragment instance) {
      // The child BetRecordFragment is given the same AppEventBus instance as its container,
      // because both read the cached singleton provider.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      BetRecordFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private BetRecordSummaryFragment injectBetRecordSummaryFragment2(
        BetRecordSummaryFragment instance) {
      // The summary fragment also receives the shared bus after the base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      BetRecordSummaryFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private FAQContainerFragment injectFAQContainerFragment2(FAQContainerFragment instance) {
      // The FAQ container gets the four base fields plus the shared AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      FAQContainerFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private FAQFragment injectFAQFragment2(FAQFragment instance) {
      // FAQFragment also gets the shared bus, the same instance its container holds.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      FAQFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private NotificationContainerFragment injectNotificationContainerFragment2(
        NotificationContainerFragment instance) {
      // The notification container receives the base fields and the shared AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      NotificationContainerFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private NotificationFragment injectNotificationFragment2(NotificationFragment instance) {
      // NotificationFragment is injected with the same bus as its container.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      NotificationFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private NotificationReplyFragment injectNotificationReplyFragment2(
        NotificationReplyFragment instance) {
      // Unlike the other notification fragments, NotificationReplyFragment receives only the base
      // fields and no AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private CommissionDetailsFragment injectCommissionDetailsFragment2(
        CommissionDetailsFragment instance) {
      // Base fields only, with no bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private MyCommissionFragment injectMyCommissionFragment2(MyCommissionFragment instance) {
      // Fills the four BaseFragment fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private PromotionToolsFragment injectPromotionToolsFragment2(PromotionToolsFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private ReferralBonusFragment injectReferralBonusFragment2(ReferralBonusFragment instance) {
      // Only the four inherited fields are set.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private ReferralFragment injectReferralFragment2(ReferralFragment instance) {
      // Base fields only. ReferralFragment has no AppEventBus field filled here.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private TransactionRecordContainerFragment injectTransactionRecordContainerFragment2(
        TransactionRecordContainerFragment instance) {
      // The transaction-record container gets the base fields plus the shared AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      TransactionRecordContainerFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private TransactionRecordFragment injectTransactionRecordFragment2(
        TransactionRecordFragment instance) {
      // TransactionRecordFragment shares the same bus instance as its container.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      TransactionRecordFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private AdAnimationDialogFragment injectAdAnimationDialogFragment2(
        AdAnimationDialogFragment instance) {
      // The dialog fragment is injected like any other BaseFragment subclass, with the four base
      // fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private AdAnimationFragment injectAdAnimationFragment2(AdAnimationFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private ForgetPasswordFragment injectForgetPasswordFragment2(ForgetPasswordFragment instance) {
      // Base fields only. ForgetPasswordFragment receives no bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      // LoginFragment gets the shared AppEventBus after the four base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      LoginFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationAccountInfoFragment injectRegistrationAccountInfoFragment2(
        RegistrationAccountInfoFragment instance) {
      // Each registration step fragment below gets the shared bus. The RegistrationManager is not
      // injected into fragments; it only reaches the registration ViewModels.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationAccountInfoFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationBankFragment injectRegistrationBankFragment2(
        RegistrationBankFragment instance) {
      // Base fields plus AppEventBus, set through RegistrationBankFragment_MembersInjector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationBankFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationBankV3Fragment injectRegistrationBankV3Fragment2(
        RegistrationBankV3Fragment instance) {
      // Base fields plus AppEventBus, set through the V3 bank fragment's own injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationBankV3Fragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationCryptoFragment injectRegistrationCryptoFragment2(
        RegistrationCryptoFragment instance) {
      // Base fields plus the shared bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationCryptoFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationCryptoV3Fragment injectRegistrationCryptoV3Fragment2(
        RegistrationCryptoV3Fragment instance) {
      // Base fields plus the shared bus, set through the V3 crypto injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationCryptoV3Fragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationEWalletFragment injectRegistrationEWalletFragment2(
        RegistrationEWalletFragment instance) {
      // Base fields plus the shared bus, set through the e-wallet fragment's injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationEWalletFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationEWalletV3Fragment injectRegistrationEWalletV3Fragment2(
        RegistrationEWalletV3Fragment instance) {
      // Base fields plus the shared bus, set through the V3 e-wallet injector.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationEWalletV3Fragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment2(RegistrationFragment instance) {
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      // The top registration fragment receives the base fields and the same bus as the step
      // fragments above.
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      RegistrationFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private ProfileContainerFragment injectProfileContainerFragment2(
        ProfileContainerFragment instance) {
      // The profile container gets the shared AppEventBus after the base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      ProfileContainerFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      // Base fields only. ProfileFragment receives no bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private WalletFragment injectWalletFragment2(WalletFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private PromotionContainerFragment injectPromotionContainerFragment2(
        PromotionContainerFragment instance) {
      // The promotion container receives only the base fields, unlike the bet-record and FAQ
      // containers.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private MainPageFragment injectMainPageFragment2(MainPageFragment instance) {
      // MainPageFragment gets the shared AppEventBus in addition to the base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      MainPageFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private VipFragment injectVipFragment2(VipFragment instance) {
      // VipFragment gets the shared AppEventBus in addition to the base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      VipFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      // AccountFragment gets the base fields and the shared bus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      AccountFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private GamesFragment injectGamesFragment2(GamesFragment instance) {
      // GamesFragment receives only the base fields.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // HomeFragment receives the base fields plus the shared AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      HomeFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private EntryFragment injectEntryFragment2(EntryFragment instance) {
      // EntryFragment receives the base fields plus the shared AppEventBus.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      EntryFragment_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
      return instance;
    }

    private PromotionDetailFragment injectPromotionDetailFragment2(PromotionDetailFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private PromotionFragment injectPromotionFragment2(PromotionFragment instance) {
      // Base fields only.
      BaseFragment_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseFragment_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseFragment_MembersInjector.injectEnvConfigManager(instance, singletonCImpl.envConfigManagerProvider.get());
      BaseFragment_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }
  }

  /**
   * Component for views attached directly to an activity. It stores only its three ancestor
   * references.
   */
  private static final class ViewCImpl extends OleeApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The view argument is not kept. Only the parents are stored.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity. It injects the activity types and acts as the source of the
   * fragment, view and ViewModel builders for everything under that activity.
   */
  private static final class ActivityCImpl extends OleeApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A field initializer sets this before the constructor body runs, so
     * fragmentComponentBuilder() and viewComponentBuilder() always pass a non-null reference.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
      injectLaunchActivity2(launchActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are the class-name strings from LazyClassKeyProvider, in alphabetical order of simple
      // class name. Each value comes from that ViewModel's own KeyModule.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(46).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_AccountViewModel, AccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel, BetRecordContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel, BetRecordSummaryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel, BetRecordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ChangePasswordViewModel, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_ContactUsViewModel, ContactUsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_DepositViewModel, DepositViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_EntryViewModel, EntryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_ExActionViewModel, ExActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_faq_FAQContainerViewModel, FAQContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_faq_FAQViewModel, FAQViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_ForgetPasswordViewModel, ForgetPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_home_GamesViewModel, GamesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_kyc_KycViewModel, KycViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_LaunchViewModel, LaunchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_LicenseViewModel, LicenseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_MainPageViewModel, MainPageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_MyCommissionViewModel, MyCommissionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_MyPromotionViewModel, MyPromotionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_MyRebateViewModel, MyRebateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel, NotificationContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel, NotificationReplyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ProfileContainerViewModel, ProfileContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_promotion_PromotionContainerViewModel, PromotionContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_promotion_PromotionDetailViewModel, PromotionDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel, PromotionToolsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel, ReferralBonusViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_ReferralViewModel, ReferralViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel, RegistrationAccountInfoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel, RegistrationBankV3ViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationBankViewModel, RegistrationBankViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel, RegistrationCryptoV3ViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationCryptoViewModel, RegistrationCryptoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel, RegistrationEWalletV3ViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationEWalletViewModel, RegistrationEWalletViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationViewModel, RegistrationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel, TransactionRecordContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel, TransactionRecordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_VipViewModel, VipViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_WalletViewModel, WalletViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_ralranex_viewModel_WithdrawalViewModel, WithdrawalViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      // Activities receive three helpers: FragmentHelper, AccountPageDataManager and DialogHelper.
      // Unlike fragments, they get no EnvConfigManager here. All three come from the singleton's
      // cached providers, so an activity and its fragments share the same instances.
      BaseActivity_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseActivity_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseActivity_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      // LaunchActivity gets the same three BaseActivity fields and nothing of its own.
      BaseActivity_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseActivity_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseActivity_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity is injected exactly like the other activities, with the three inherited
      // fields only.
      BaseActivity_MembersInjector.injectFragmentHelper(instance, singletonCImpl.fragmentHelperProvider.get());
      BaseActivity_MembersInjector.injectAccountPageDataManager(instance, singletonCImpl.accountPageDataManagerProvider.get());
      BaseActivity_MembersInjector.injectDialogHelper(instance, singletonCImpl.dialogHelperProvider.get());
      return instance;
    }

    /**
     * Each string must equal the Class.getName() of its ViewModel, for example
     * "com.example.ralranex.viewModel.LaunchViewModel". LazyClassKeyMap matches lookups by class
     * name instead of by Class object, so ViewModel classes are not loaded just to build the map.
     * If a ViewModel is renamed or moved to another package and this string is left unchanged,
     * lookups stop finding it.
     */
    private static final class LazyClassKeyProvider {
      static String com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel";

      static String com_example_ralranex_viewModel_profile_WalletViewModel = "com.example.ralranex.viewModel.profile.WalletViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationCryptoViewModel = "com.example.ralranex.viewModel.login.RegistrationCryptoViewModel";

      static String com_example_ralranex_viewModel_account_MyRebateViewModel = "com.example.ralranex.viewModel.account.MyRebateViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel";

      static String com_example_ralranex_viewModel_home_GamesViewModel = "com.example.ralranex.viewModel.home.GamesViewModel";

      static String com_example_ralranex_viewModel_home_HomeViewModel = "com.example.ralranex.viewModel.home.HomeViewModel";

      static String com_example_ralranex_viewModel_login_EntryViewModel = "com.example.ralranex.viewModel.login.EntryViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel = "com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel = "com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel";

      static String com_example_ralranex_viewModel_promotion_PromotionContainerViewModel = "com.example.ralranex.viewModel.promotion.PromotionContainerViewModel";

      static String com_example_ralranex_viewModel_account_ContactUsViewModel = "com.example.ralranex.viewModel.account.ContactUsViewModel";

      static String com_example_ralranex_viewModel_account_faq_FAQViewModel = "com.example.ralranex.viewModel.account.faq.FAQViewModel";

      static String com_example_ralranex_viewModel_MainPageViewModel = "com.example.ralranex.viewModel.MainPageViewModel";

      static String com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel";

      static String com_example_ralranex_viewModel_promotion_PromotionDetailViewModel = "com.example.ralranex.viewModel.promotion.PromotionDetailViewModel";

      static String com_example_ralranex_viewModel_WithdrawalViewModel = "com.example.ralranex.viewModel.WithdrawalViewModel";

      static String com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel = "com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel";

      static String com_example_ralranex_viewModel_account_referral_MyCommissionViewModel = "com.example.ralranex.viewModel.account.referral.MyCommissionViewModel";

      static String com_example_ralranex_viewModel_profile_ProfileContainerViewModel = "com.example.ralranex.viewModel.profile.ProfileContainerViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationViewModel = "com.example.ralranex.viewModel.account.notification.NotificationViewModel";

      static String com_example_ralranex_viewModel_ExActionViewModel = "com.example.ralranex.viewModel.ExActionViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel";

      static String com_example_ralranex_viewModel_account_kyc_KycViewModel = "com.example.ralranex.viewModel.account.kyc.KycViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel = "com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel";

      static String com_example_ralranex_viewModel_account_AccountViewModel = "com.example.ralranex.viewModel.account.AccountViewModel";

      static String com_example_ralranex_viewModel_account_faq_FAQContainerViewModel = "com.example.ralranex.viewModel.account.faq.FAQContainerViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationBankViewModel = "com.example.ralranex.viewModel.login.RegistrationBankViewModel";

      static String com_example_ralranex_viewModel_LaunchViewModel = "com.example.ralranex.viewModel.LaunchViewModel";

      static String com_example_ralranex_viewModel_login_ForgetPasswordViewModel = "com.example.ralranex.viewModel.login.ForgetPasswordViewModel";

      static String com_example_ralranex_viewModel_profile_ChangePasswordViewModel = "com.example.ralranex.viewModel.profile.ChangePasswordViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationViewModel = "com.example.ralranex.viewModel.login.RegistrationViewModel";

      static String com_example_ralranex_viewModel_VipViewModel = "com.example.ralranex.viewModel.VipViewModel";

      static String com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel = "com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel";

      static String com_example_ralranex_viewModel_profile_ProfileViewModel = "com.example.ralranex.viewModel.profile.ProfileViewModel";

      static String com_example_ralranex_viewModel_DepositViewModel = "com.example.ralranex.viewModel.DepositViewModel";

      static String com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel";

      static String com_example_ralranex_viewModel_MainViewModel = "com.example.ralranex.viewModel.MainViewModel";

      static String com_example_ralranex_viewModel_account_MyPromotionViewModel = "com.example.ralranex.viewModel.account.MyPromotionViewModel";

      static String com_example_ralranex_viewModel_account_LicenseViewModel = "com.example.ralranex.viewModel.account.LicenseViewModel";

      static String com_example_ralranex_viewModel_account_referral_ReferralViewModel = "com.example.ralranex.viewModel.account.referral.ReferralViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationEWalletViewModel = "com.example.ralranex.viewModel.login.RegistrationEWalletViewModel";

      static String com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel = "com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel";

      static String com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel = "com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel";

      static String com_example_ralranex_viewModel_login_LoginViewModel = "com.example.ralranex.viewModel.login.LoginViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel";

      LoginViewModel com_example_ralranex_viewModel_login_LoginViewModel2;

      ForgetPasswordViewModel com_example_ralranex_viewModel_login_ForgetPasswordViewModel2;

      EntryViewModel com_example_ralranex_viewModel_login_EntryViewModel2;

      RegistrationAccountInfoViewModel com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel2;

      RegistrationViewModel com_example_ralranex_viewModel_login_RegistrationViewModel2;

      RegistrationBankViewModel com_example_ralranex_viewModel_login_RegistrationBankViewModel2;

      RegistrationBankV3ViewModel com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel2;

      RegistrationCryptoViewModel com_example_ralranex_viewModel_login_RegistrationCryptoViewModel2;

      RegistrationCryptoV3ViewModel com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel2;

      RegistrationEWalletViewModel com_example_ralranex_viewModel_login_RegistrationEWalletViewModel2;

      RegistrationEWalletV3ViewModel com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel2;

      HomeViewModel com_example_ralranex_viewModel_home_HomeViewModel2;

      GamesViewModel com_example_ralranex_viewModel_home_GamesViewModel2;

      MainViewModel com_example_ralranex_viewModel_MainViewModel2;

      KycViewModel com_example_ralranex_viewModel_account_kyc_KycViewModel2;

      ChangePasswordViewModel com_example_ralranex_viewModel_profile_ChangePasswordViewModel2;

      ProfileContainerViewModel com_example_ralranex_viewModel_profile_ProfileContainerViewModel2;

      ProfileViewModel com_example_ralranex_viewModel_profile_ProfileViewModel2;

      WalletViewModel com_example_ralranex_viewModel_profile_WalletViewModel2;

      DepositViewModel com_example_ralranex_viewModel_DepositViewModel2;

      WithdrawalViewModel com_example_ralranex_viewModel_WithdrawalViewModel2;

      MyRebateViewModel com_example_ralranex_viewModel_account_MyRebateViewModel2;

      MyPromotionViewModel com_example_ralranex_viewModel_account_MyPromotionViewModel2;

      BetRecordContainerViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel2;

      BetRecordSummaryViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel2;

      BetRecordViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel2;

      TransactionRecordContainerViewModel com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel2;

      TransactionRecordViewModel com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel2;

      NotificationContainerViewModel com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel2;

      NotificationViewModel com_example_ralranex_viewModel_account_notification_NotificationViewModel2;

      NotificationReplyViewModel com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel2;

      FAQContainerViewModel com_example_ralranex_viewModel_account_faq_FAQContainerViewModel2;

      FAQViewModel com_example_ralranex_viewModel_account_faq_FAQViewModel2;

      ContactUsViewModel com_example_ralranex_viewModel_account_ContactUsViewModel2;

      LicenseViewModel com_example_ralranex_viewModel_account_LicenseViewModel2;

      LaunchViewModel com_example_ralranex_viewModel_LaunchViewModel2;

      VipViewModel com_example_ralranex_viewModel_VipViewModel2;

      AccountViewModel com_example_ralranex_viewModel_account_AccountViewModel2;

      MainPageViewModel com_example_ralranex_viewModel_MainPageViewModel2;

      PromotionContainerViewModel com_example_ralranex_viewModel_promotion_PromotionContainerViewModel2;

      ExActionViewModel com_example_ralranex_viewModel_ExActionViewModel2;

      PromotionDetailViewModel com_example_ralranex_viewModel_promotion_PromotionDetailViewModel2;

      PromotionToolsViewModel com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel2;

      ReferralViewModel com_example_ralranex_viewModel_account_referral_ReferralViewModel2;

      ReferralBonusViewModel com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel2;

      MyCommissionViewModel com_example_ralranex_viewModel_account_referral_MyCommissionViewModel2;
    }
  }

  /**
   * Component created for each ViewModel. It holds one unscoped provider per ViewModel class and
   * exposes them by class name through getHiltViewModelMap().
   */
  private static final class ViewModelCImpl extends OleeApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Because field initializers run before the constructor body, this self-reference is already
     * set when initialize() passes viewModelCImpl to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel.
     * Keeping one instance per owner is left to whatever calls get(). This holds for all 46 fields
     * below.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BetRecordContainerViewModel> betRecordContainerViewModelProvider;

    private Provider<BetRecordSummaryViewModel> betRecordSummaryViewModelProvider;

    private Provider<BetRecordViewModel> betRecordViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<DepositViewModel> depositViewModelProvider;

    private Provider<EntryViewModel> entryViewModelProvider;

    private Provider<ExActionViewModel> exActionViewModelProvider;

    private Provider<FAQContainerViewModel> fAQContainerViewModelProvider;

    private Provider<FAQViewModel> fAQViewModelProvider;

    private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<GamesViewModel> gamesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<KycViewModel> kycViewModelProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    private Provider<LicenseViewModel> licenseViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainPageViewModel> mainPageViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyCommissionViewModel> myCommissionViewModelProvider;

    private Provider<MyPromotionViewModel> myPromotionViewModelProvider;

    private Provider<MyRebateViewModel> myRebateViewModelProvider;

    private Provider<NotificationContainerViewModel> notificationContainerViewModelProvider;

    private Provider<NotificationReplyViewModel> notificationReplyViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<ProfileContainerViewModel> profileContainerViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromotionContainerViewModel> promotionContainerViewModelProvider;

    private Provider<PromotionDetailViewModel> promotionDetailViewModelProvider;

    private Provider<PromotionToolsViewModel> promotionToolsViewModelProvider;

    private Provider<ReferralBonusViewModel> referralBonusViewModelProvider;

    private Provider<ReferralViewModel> referralViewModelProvider;

    private Provider<RegistrationAccountInfoViewModel> registrationAccountInfoViewModelProvider;

    private Provider<RegistrationBankV3ViewModel> registrationBankV3ViewModelProvider;

    private Provider<RegistrationBankViewModel> registrationBankViewModelProvider;

    private Provider<RegistrationCryptoV3ViewModel> registrationCryptoV3ViewModelProvider;

    private Provider<RegistrationCryptoViewModel> registrationCryptoViewModelProvider;

    private Provider<RegistrationEWalletV3ViewModel> registrationEWalletV3ViewModelProvider;

    private Provider<RegistrationEWalletViewModel> registrationEWalletViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<TransactionRecordContainerViewModel> transactionRecordContainerViewModelProvider;

    private Provider<TransactionRecordViewModel> transactionRecordViewModelProvider;

    private Provider<VipViewModel> vipViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<WithdrawalViewModel> withdrawalViewModelProvider;

    /**
     * Stores the parents first, because initialize() hands them to every SwitchingProvider it
     * creates.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 ties AccountViewModel to case 0 in SwitchingProvider.get().
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.betRecordContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.betRecordSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.betRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.contactUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      // Id 6 is DepositViewModel. Its case also performs member injection after construction.
      this.depositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.entryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.exActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.fAQContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.fAQViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.gamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.kycViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.launchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.licenseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      // Id 17 is LoginViewModel, the example traced through the key map and the switch.
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mainPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myCommissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.myPromotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.myRebateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.notificationContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.notificationReplyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.promotionContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.promotionDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.promotionToolsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.referralBonusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.referralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.registrationAccountInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.registrationBankV3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.registrationBankViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.registrationCryptoV3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.registrationCryptoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.registrationEWalletV3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.registrationEWalletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.transactionRecordContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.transactionRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.vipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      // Id 45, the highest, is WithdrawalViewModel. Any id outside 0 to 45 reaches the
      // AssertionError in get().
      this.withdrawalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each typed provider is cast to the raw Provider type so it can be stored as a Provider of
      // ViewModel. Putting the wrong provider under a key is not caught by the compiler and would
      // hand back an object of another class.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(46).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_AccountViewModel, ((Provider) accountViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel, ((Provider) betRecordContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel, ((Provider) betRecordSummaryViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel, ((Provider) betRecordViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ChangePasswordViewModel, ((Provider) changePasswordViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_ContactUsViewModel, ((Provider) contactUsViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_DepositViewModel, ((Provider) depositViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_EntryViewModel, ((Provider) entryViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_ExActionViewModel, ((Provider) exActionViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_faq_FAQContainerViewModel, ((Provider) fAQContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_faq_FAQViewModel, ((Provider) fAQViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_ForgetPasswordViewModel, ((Provider) forgetPasswordViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_home_GamesViewModel, ((Provider) gamesViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_kyc_KycViewModel, ((Provider) kycViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_LaunchViewModel, ((Provider) launchViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_LicenseViewModel, ((Provider) licenseViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_MainPageViewModel, ((Provider) mainPageViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_MyCommissionViewModel, ((Provider) myCommissionViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_MyPromotionViewModel, ((Provider) myPromotionViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_MyRebateViewModel, ((Provider) myRebateViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel, ((Provider) notificationContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel, ((Provider) notificationReplyViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_notification_NotificationViewModel, ((Provider) notificationViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ProfileContainerViewModel, ((Provider) profileContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_promotion_PromotionContainerViewModel, ((Provider) promotionContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_promotion_PromotionDetailViewModel, ((Provider) promotionDetailViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel, ((Provider) promotionToolsViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel, ((Provider) referralBonusViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_referral_ReferralViewModel, ((Provider) referralViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel, ((Provider) registrationAccountInfoViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel, ((Provider) registrationBankV3ViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationBankViewModel, ((Provider) registrationBankViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel, ((Provider) registrationCryptoV3ViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationCryptoViewModel, ((Provider) registrationCryptoViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel, ((Provider) registrationEWalletV3ViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationEWalletViewModel, ((Provider) registrationEWalletViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_login_RegistrationViewModel, ((Provider) registrationViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel, ((Provider) transactionRecordContainerViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel, ((Provider) transactionRecordViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_VipViewModel, ((Provider) vipViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_profile_WalletViewModel, ((Provider) walletViewModelProvider)).put(LazyClassKeyProvider.com_example_ralranex_viewModel_WithdrawalViewModel, ((Provider) withdrawalViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * This is a second copy of the class-name keys, used by getHiltViewModelMap(). Its strings
     * must stay identical to those in ActivityCImpl's LazyClassKeyProvider, or a class could be
     * reported as known while its provider lookup finds nothing.
     */
    private static final class LazyClassKeyProvider {
      static String com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel";

      static String com_example_ralranex_viewModel_profile_WalletViewModel = "com.example.ralranex.viewModel.profile.WalletViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationCryptoViewModel = "com.example.ralranex.viewModel.login.RegistrationCryptoViewModel";

      static String com_example_ralranex_viewModel_account_MyRebateViewModel = "com.example.ralranex.viewModel.account.MyRebateViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel";

      static String com_example_ralranex_viewModel_home_GamesViewModel = "com.example.ralranex.viewModel.home.GamesViewModel";

      static String com_example_ralranex_viewModel_home_HomeViewModel = "com.example.ralranex.viewModel.home.HomeViewModel";

      static String com_example_ralranex_viewModel_login_EntryViewModel = "com.example.ralranex.viewModel.login.EntryViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel = "com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel = "com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel";

      static String com_example_ralranex_viewModel_promotion_PromotionContainerViewModel = "com.example.ralranex.viewModel.promotion.PromotionContainerViewModel";

      static String com_example_ralranex_viewModel_account_ContactUsViewModel = "com.example.ralranex.viewModel.account.ContactUsViewModel";

      static String com_example_ralranex_viewModel_account_faq_FAQViewModel = "com.example.ralranex.viewModel.account.faq.FAQViewModel";

      static String com_example_ralranex_viewModel_MainPageViewModel = "com.example.ralranex.viewModel.MainPageViewModel";

      static String com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel";

      static String com_example_ralranex_viewModel_promotion_PromotionDetailViewModel = "com.example.ralranex.viewModel.promotion.PromotionDetailViewModel";

      static String com_example_ralranex_viewModel_WithdrawalViewModel = "com.example.ralranex.viewModel.WithdrawalViewModel";

      static String com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel = "com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel";

      static String com_example_ralranex_viewModel_account_referral_MyCommissionViewModel = "com.example.ralranex.viewModel.account.referral.MyCommissionViewModel";

      static String com_example_ralranex_viewModel_profile_ProfileContainerViewModel = "com.example.ralranex.viewModel.profile.ProfileContainerViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationViewModel = "com.example.ralranex.viewModel.account.notification.NotificationViewModel";

      static String com_example_ralranex_viewModel_ExActionViewModel = "com.example.ralranex.viewModel.ExActionViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel";

      static String com_example_ralranex_viewModel_account_kyc_KycViewModel = "com.example.ralranex.viewModel.account.kyc.KycViewModel";

      static String com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel = "com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel";

      static String com_example_ralranex_viewModel_account_AccountViewModel = "com.example.ralranex.viewModel.account.AccountViewModel";

      static String com_example_ralranex_viewModel_account_faq_FAQContainerViewModel = "com.example.ralranex.viewModel.account.faq.FAQContainerViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationBankViewModel = "com.example.ralranex.viewModel.login.RegistrationBankViewModel";

      static String com_example_ralranex_viewModel_LaunchViewModel = "com.example.ralranex.viewModel.LaunchViewModel";

      static String com_example_ralranex_viewModel_login_ForgetPasswordViewModel = "com.example.ralranex.viewModel.login.ForgetPasswordViewModel";

      static String com_example_ralranex_viewModel_profile_ChangePasswordViewModel = "com.example.ralranex.viewModel.profile.ChangePasswordViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationViewModel = "com.example.ralranex.viewModel.login.RegistrationViewModel";

      static String com_example_ralranex_viewModel_VipViewModel = "com.example.ralranex.viewModel.VipViewModel";

      static String com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel = "com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel";

      static String com_example_ralranex_viewModel_profile_ProfileViewModel = "com.example.ralranex.viewModel.profile.ProfileViewModel";

      static String com_example_ralranex_viewModel_DepositViewModel = "com.example.ralranex.viewModel.DepositViewModel";

      static String com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel = "com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel";

      static String com_example_ralranex_viewModel_MainViewModel = "com.example.ralranex.viewModel.MainViewModel";

      static String com_example_ralranex_viewModel_account_MyPromotionViewModel = "com.example.ralranex.viewModel.account.MyPromotionViewModel";

      static String com_example_ralranex_viewModel_account_LicenseViewModel = "com.example.ralranex.viewModel.account.LicenseViewModel";

      static String com_example_ralranex_viewModel_account_referral_ReferralViewModel = "com.example.ralranex.viewModel.account.referral.ReferralViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationEWalletViewModel = "com.example.ralranex.viewModel.login.RegistrationEWalletViewModel";

      static String com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel = "com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel";

      static String com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel = "com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel";

      static String com_example_ralranex_viewModel_login_LoginViewModel = "com.example.ralranex.viewModel.login.LoginViewModel";

      static String com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel = "com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel";

      LoginViewModel com_example_ralranex_viewModel_login_LoginViewModel2;

      ForgetPasswordViewModel com_example_ralranex_viewModel_login_ForgetPasswordViewModel2;

      EntryViewModel com_example_ralranex_viewModel_login_EntryViewModel2;

      RegistrationAccountInfoViewModel com_example_ralranex_viewModel_login_RegistrationAccountInfoViewModel2;

      RegistrationViewModel com_example_ralranex_viewModel_login_RegistrationViewModel2;

      RegistrationBankViewModel com_example_ralranex_viewModel_login_RegistrationBankViewModel2;

      RegistrationBankV3ViewModel com_example_ralranex_viewModel_login_RegistrationBankV3ViewModel2;

      RegistrationCryptoViewModel com_example_ralranex_viewModel_login_RegistrationCryptoViewModel2;

      RegistrationCryptoV3ViewModel com_example_ralranex_viewModel_login_RegistrationCryptoV3ViewModel2;

      RegistrationEWalletViewModel com_example_ralranex_viewModel_login_RegistrationEWalletViewModel2;

      RegistrationEWalletV3ViewModel com_example_ralranex_viewModel_login_RegistrationEWalletV3ViewModel2;

      HomeViewModel com_example_ralranex_viewModel_home_HomeViewModel2;

      GamesViewModel com_example_ralranex_viewModel_home_GamesViewModel2;

      MainViewModel com_example_ralranex_viewModel_MainViewModel2;

      KycViewModel com_example_ralranex_viewModel_account_kyc_KycViewModel2;

      ChangePasswordViewModel com_example_ralranex_viewModel_profile_ChangePasswordViewModel2;

      ProfileContainerViewModel com_example_ralranex_viewModel_profile_ProfileContainerViewModel2;

      ProfileViewModel com_example_ralranex_viewModel_profile_ProfileViewModel2;

      WalletViewModel com_example_ralranex_viewModel_profile_WalletViewModel2;

      DepositViewModel com_example_ralranex_viewModel_DepositViewModel2;

      WithdrawalViewModel com_example_ralranex_viewModel_WithdrawalViewModel2;

      MyRebateViewModel com_example_ralranex_viewModel_account_MyRebateViewModel2;

      MyPromotionViewModel com_example_ralranex_viewModel_account_MyPromotionViewModel2;

      BetRecordContainerViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordContainerViewModel2;

      BetRecordSummaryViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordSummaryViewModel2;

      BetRecordViewModel com_example_ralranex_viewModel_account_betRecord_BetRecordViewModel2;

      TransactionRecordContainerViewModel com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordContainerViewModel2;

      TransactionRecordViewModel com_example_ralranex_viewModel_account_transactionRecord_TransactionRecordViewModel2;

      NotificationContainerViewModel com_example_ralranex_viewModel_account_notification_NotificationContainerViewModel2;

      NotificationViewModel com_example_ralranex_viewModel_account_notification_NotificationViewModel2;

      NotificationReplyViewModel com_example_ralranex_viewModel_account_notification_NotificationReplyViewModel2;

      FAQContainerViewModel com_example_ralranex_viewModel_account_faq_FAQContainerViewModel2;

      FAQViewModel com_example_ralranex_viewModel_account_faq_FAQViewModel2;

      ContactUsViewModel com_example_ralranex_viewModel_account_ContactUsViewModel2;

      LicenseViewModel com_example_ralranex_viewModel_account_LicenseViewModel2;

      LaunchViewModel com_example_ralranex_viewModel_LaunchViewModel2;

      VipViewModel com_example_ralranex_viewModel_VipViewModel2;

      AccountViewModel com_example_ralranex_viewModel_account_AccountViewModel2;

      MainPageViewModel com_example_ralranex_viewModel_MainPageViewModel2;

      PromotionContainerViewModel com_example_ralranex_viewModel_promotion_PromotionContainerViewModel2;

      ExActionViewModel com_example_ralranex_viewModel_ExActionViewModel2;

      PromotionDetailViewModel com_example_ralranex_viewModel_promotion_PromotionDetailViewModel2;

      PromotionToolsViewModel com_example_ralranex_viewModel_account_referral_PromotionToolsViewModel2;

      ReferralViewModel com_example_ralranex_viewModel_account_referral_ReferralViewModel2;

      ReferralBonusViewModel com_example_ralranex_viewModel_account_referral_ReferralBonusViewModel2;

      MyCommissionViewModel com_example_ralranex_viewModel_account_referral_MyCommissionViewModel2;
    }

    /**
     * A single provider class whose integer id selects which ViewModel to construct. Each call
     * builds a new object and keeps no result.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched against the case labels in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The singleton's helper providers are read when get() runs, not when this provider is
        // created. By then they have all been assigned, because SingletonCImpl's constructor
        // finishes initialize() before any child component exists.
        switch (id) {
          case 0: // com.example.ralranex.viewModel.account.AccountViewModel 
          // Takes the repository plus the cached AccountPageDataManager and EnvConfigManager, in
          // that order, which must match AccountViewModel's constructor.
          return (T) new AccountViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.accountPageDataManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 1: // com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel 
          // Needs only the repository from the HttpClient module. Whether provideRepository()
          // returns a new or a shared object is decided in that module, not here.
          return (T) new BetRecordContainerViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 2: // com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel 
          // Repository only.
          return (T) new BetRecordSummaryViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 3: // com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel 
          // Repository only.
          return (T) new BetRecordViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 4: // com.example.ralranex.viewModel.profile.ChangePasswordViewModel 
          // Repository only. ChangePasswordViewModel reads no singleton helper.
          return (T) new ChangePasswordViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 5: // com.example.ralranex.viewModel.account.ContactUsViewModel 
          // Repository plus the cached EnvConfigManager.
          return (T) new ContactUsViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 6: // com.example.ralranex.viewModel.DepositViewModel 
          // DepositViewModel is built by its factory with the repository, EnvConfigManager and
          // AccountPageDataManager, and only then given the AppEventBus by field injection. So
          // during its constructor the bus field is not yet set.
          return (T) injectDepositViewModel(DepositViewModel_Factory.newInstance(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get(), singletonCImpl.accountPageDataManagerProvider.get()));

          case 7: // com.example.ralranex.viewModel.login.EntryViewModel 
          // Repository and EnvConfigManager.
          return (T) new EntryViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 8: // com.example.ralranex.viewModel.ExActionViewModel 
          // Only the cached EnvConfigManager is passed. No repository is involved.
          return (T) new ExActionViewModel(singletonCImpl.envConfigManagerProvider.get());

          case 9: // com.example.ralranex.viewModel.account.faq.FAQContainerViewModel 
          // Repository only.
          return (T) new FAQContainerViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 10: // com.example.ralranex.viewModel.account.faq.FAQViewModel 
          // Built with no arguments. FAQViewModel depends on nothing from this graph.
          return (T) new FAQViewModel();

          case 11: // com.example.ralranex.viewModel.login.ForgetPasswordViewModel 
          // Repository and EnvConfigManager.
          return (T) new ForgetPasswordViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 12: // com.example.ralranex.viewModel.home.GamesViewModel 
          // Repository only.
          return (T) new GamesViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 13: // com.example.ralranex.viewModel.home.HomeViewModel 
          // Same three dependencies as AccountViewModel but in a different order: repository,
          // EnvConfigManager, then AccountPageDataManager.
          return (T) new HomeViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get(), singletonCImpl.accountPageDataManagerProvider.get());

          case 14: // com.example.ralranex.viewModel.account.kyc.KycViewModel 
          // Repository only.
          return (T) new KycViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 15: // com.example.ralranex.viewModel.LaunchViewModel 
          // LaunchViewModel gets only the cached EnvConfigManager.
          return (T) new LaunchViewModel(singletonCImpl.envConfigManagerProvider.get());

          case 16: // com.example.ralranex.viewModel.account.LicenseViewModel 
          // EnvConfigManager only.
          return (T) new LicenseViewModel(singletonCImpl.envConfigManagerProvider.get());

          case 17: // com.example.ralranex.viewModel.login.LoginViewModel 
          // Repository only. This is the branch reached in the LoginViewModel lookup example.
          return (T) new LoginViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 18: // com.example.ralranex.viewModel.MainPageViewModel 
          // Repository, EnvConfigManager and AccountPageDataManager, in that order.
          return (T) new MainPageViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get(), singletonCImpl.accountPageDataManagerProvider.get());

          case 19: // com.example.ralranex.viewModel.MainViewModel 
          // Repository and EnvConfigManager.
          return (T) new MainViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 20: // com.example.ralranex.viewModel.account.referral.MyCommissionViewModel 
          // Repository only.
          return (T) new MyCommissionViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 21: // com.example.ralranex.viewModel.account.MyPromotionViewModel 
          // The argument order is reversed here, EnvConfigManager before repository, matching
          // MyPromotionViewModel's constructor. Copying another case's order would not compile.
          return (T) new MyPromotionViewModel(singletonCImpl.envConfigManagerProvider.get(), HttpClient_ProvideRepositoryFactory.provideRepository());

          case 22: // com.example.ralranex.viewModel.account.MyRebateViewModel 
          // Repository only.
          return (T) new MyRebateViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 23: // com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel 
          // Uses no repository. Only the cached AccountPageDataManager and EnvConfigManager are
          // passed.
          return (T) new NotificationContainerViewModel(singletonCImpl.accountPageDataManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 24: // com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel 
          // Repository and AccountPageDataManager.
          return (T) new NotificationReplyViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.accountPageDataManagerProvider.get());

          case 25: // com.example.ralranex.viewModel.account.notification.NotificationViewModel 
          // Repository, AccountPageDataManager and EnvConfigManager, in that order.
          return (T) new NotificationViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.accountPageDataManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 26: // com.example.ralranex.viewModel.profile.ProfileContainerViewModel 
          // EnvConfigManager only.
          return (T) new ProfileContainerViewModel(singletonCImpl.envConfigManagerProvider.get());

          case 27: // com.example.ralranex.viewModel.profile.ProfileViewModel 
          // Repository and AccountPageDataManager.
          return (T) new ProfileViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.accountPageDataManagerProvider.get());

          case 28: // com.example.ralranex.viewModel.promotion.PromotionContainerViewModel 
          // Repository only.
          return (T) new PromotionContainerViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 29: // com.example.ralranex.viewModel.promotion.PromotionDetailViewModel 
          // Repository and EnvConfigManager.
          return (T) new PromotionDetailViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 30: // com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel 
          // Repository only.
          return (T) new PromotionToolsViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 31: // com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel 
          // Repository only.
          return (T) new ReferralBonusViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 32: // com.example.ralranex.viewModel.account.referral.ReferralViewModel 
          // Repository and EnvConfigManager.
          return (T) new ReferralViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 33: // com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel 
          // The registration ViewModels from here to case 40 all receive the cached
          // RegistrationManager, so every registration step reads and writes the same instance.
          return (T) new RegistrationAccountInfoViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get());

          case 34: // com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel 
          // Repository, the shared RegistrationManager and EnvConfigManager.
          return (T) new RegistrationBankV3ViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 35: // com.example.ralranex.viewModel.login.RegistrationBankViewModel 
          // Same three dependencies and order as the V3 bank case.
          return (T) new RegistrationBankViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 36: // com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel 
          // Repository, RegistrationManager and EnvConfigManager.
          return (T) new RegistrationCryptoV3ViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 37: // com.example.ralranex.viewModel.login.RegistrationCryptoViewModel 
          // Unlike its V3 counterpart, this ViewModel gets no EnvConfigManager.
          return (T) new RegistrationCryptoViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get());

          case 38: // com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel 
          // Repository, RegistrationManager and EnvConfigManager.
          return (T) new RegistrationEWalletV3ViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 39: // com.example.ralranex.viewModel.login.RegistrationEWalletViewModel 
          // No EnvConfigManager here, unlike the V3 e-wallet case.
          return (T) new RegistrationEWalletViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get());

          case 40: // com.example.ralranex.viewModel.login.RegistrationViewModel 
          // The top registration ViewModel shares the same RegistrationManager instance as the
          // step ViewModels above.
          return (T) new RegistrationViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.registrationManagerProvider.get(), singletonCImpl.envConfigManagerProvider.get());

          case 41: // com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel 
          // Repository only.
          return (T) new TransactionRecordContainerViewModel(HttpClient_ProvideRepositoryFactory.provideRepository());

          case 42: // com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel 
          // Repository and EnvConfigManager.
          return (T) new TransactionRecordViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get());

          case 43: // com.example.ralranex.viewModel.VipViewModel 
          // Repository and AccountPageDataManager.
          return (T) new VipViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.accountPageDataManagerProvider.get());

          case 44: // com.example.ralranex.viewModel.profile.WalletViewModel 
          // Repository, EnvConfigManager and AccountPageDataManager.
          return (T) new WalletViewModel(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get(), singletonCImpl.accountPageDataManagerProvider.get());

          case 45: // com.example.ralranex.viewModel.WithdrawalViewModel 
          // Built the same way as DepositViewModel: the factory constructs it first, and the
          // AppEventBus field is set afterwards.
          return (T) injectWithdrawalViewModel(WithdrawalViewModel_Factory.newInstance(HttpClient_ProvideRepositoryFactory.provideRepository(), singletonCImpl.envConfigManagerProvider.get(), singletonCImpl.accountPageDataManagerProvider.get()));

          // Reached only if an id outside 0 to 45 is passed in. The AssertionError carries that
          // id.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Writes the cached AppEventBus into the freshly built WithdrawalViewModel and returns the
       * same object, so the cast in case 45 applies to the injected instance.
       */
      private WithdrawalViewModel injectWithdrawalViewModel(WithdrawalViewModel instance) {
        WithdrawalViewModel_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
        return instance;
      }

      /**
       * Same as above for DepositViewModel. Both ViewModels and all the fragments that take a bus
       * share this one AppEventBus.
       */
      private DepositViewModel injectDepositViewModel(DepositViewModel instance) {
        DepositViewModel_MembersInjector.injectAppEventBus(instance, singletonCImpl.appEventBusProvider.get());
        return instance;
      }
    }
  }

  /**
   * Component that outlives a single activity instance. It supplies the ActivityRetainedLifecycle
   * and creates the activity components beneath it.
   */
  private static final class ActivityRetainedCImpl extends OleeApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one lifecycle object belongs to each retained component.
     * Different ActivityRetainedCImpl instances get different ones.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder argument is passed to initialize(), which does not store it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the first get() call the factory and return that same object afterwards.
      // Concurrent first calls still yield a single instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Id 0 is the only valid value, and the only one initialize() passes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Whatever the library factory returns on the first call is kept by the DoubleCheck
        // wrapper, so this switch runs at most once per retained component.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component directly under the singleton. It stores only that parent reference.
   */
  private static final class ServiceCImpl extends OleeApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns the six helper providers, each wrapped in DoubleCheck, so each helper
   * is created on its first use and then shared by every activity, fragment, ViewModel and the
   * application object.
   */
  private static final class SingletonCImpl extends OleeApp_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The same cached provider is read by the application, the fragments and many ViewModels, so
     * they all hold one EnvConfigManager.
     */
    private Provider<EnvConfigManager> envConfigManagerProvider;

    private Provider<FragmentHelper> fragmentHelperProvider;

    private Provider<AccountPageDataManager> accountPageDataManagerProvider;

    private Provider<DialogHelper> dialogHelperProvider;

    /**
     * Shared by fragments and by the Deposit and Withdrawal ViewModels, so events posted by one
     * reach subscribers in the others.
     */
    private Provider<AppEventBus> appEventBusProvider;

    /**
     * Read only by the registration ViewModels, cases 33 to 40.
     */
    private Provider<RegistrationManager> registrationManagerProvider;

    /**
     * All providers are assigned before the constructor returns, so no child component can ever
     * read an unassigned provider field.
     */
    private SingletonCImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Ids 0 to 5 match the case labels in the nested SwitchingProvider. Every constructor there
      // takes no arguments, so the order of these assignments does not matter. DoubleCheck delays
      // each construction until the first get().
      this.envConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<EnvConfigManager>(singletonCImpl, 0));
      this.fragmentHelperProvider = DoubleCheck.provider(new SwitchingProvider<FragmentHelper>(singletonCImpl, 1));
      this.accountPageDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<AccountPageDataManager>(singletonCImpl, 2));
      this.dialogHelperProvider = DoubleCheck.provider(new SwitchingProvider<DialogHelper>(singletonCImpl, 3));
      this.appEventBusProvider = DoubleCheck.provider(new SwitchingProvider<AppEventBus>(singletonCImpl, 4));
      this.registrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationManager>(singletonCImpl, 5));
    }

    @Override
    public void injectOleeApp(OleeApp oleeApp) {
      injectOleeApp2(oleeApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private OleeApp injectOleeApp2(OleeApp instance) {
      // The application object receives the same cached EnvConfigManager that the fragments and
      // ViewModels later get. If the application's get() is the first one, this is where that
      // instance is created.
      OleeApp_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
      return instance;
    }

    /**
     * Provider for the six singleton helpers. It runs only behind a DoubleCheck wrapper, so each
     * branch executes at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch calls a no-argument constructor, so no helper depends on another and
        // first-use order cannot cause a cycle.
        switch (id) {
          case 0: // com.example.ralranex.tools.EnvConfigManager 
          // Created on the first request from the application, a ViewModel or a fragment,
          // whichever comes first.
          return (T) new EnvConfigManager();

          case 1: // com.example.ralranex.tools.FragmentHelper 
          return (T) new FragmentHelper();

          case 2: // com.example.ralranex.tools.AccountPageDataManager 
          return (T) new AccountPageDataManager();

          case 3: // com.example.ralranex.tools.DialogHelper 
          return (T) new DialogHelper();

          case 4: // com.example.ralranex.tools.AppEventBus 
          // A single AppEventBus per graph. A second graph from create() would have its own,
          // separate bus.
          return (T) new AppEventBus();

          case 5: // com.example.ralranex.tools.RegistrationManager 
          // One RegistrationManager per graph, shared across all the registration ViewModels.
          return (T) new RegistrationManager();

          // Only ids 0 to 5 are valid. Any other value throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
