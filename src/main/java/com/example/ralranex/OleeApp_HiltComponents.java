/*
 * Builds the Dagger/Hilt component tree for the application. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children; ActivityRetainedC parents ActivityC and
 * ViewModelC; ActivityC parents FragmentC and ViewC; and FragmentC parents ViewWithFragmentC. Each
 * nested builder module names one subcomponent and binds its Builder to the matching Hilt builder
 * type, and installing that module in a parent is what makes the subcomponent its child. Injection
 * works by casting a component to an injector or entry-point interface it implements, so a class
 * is wired only if its injector or module appears in the right list. Each view model's KeyModule
 * sits in ActivityRetainedC and its BindsModule in ViewModelC.
 */
package com.example.ralranex;

import com.example.ralranex.fragment.BaseFragment_GeneratedInjector;
import com.example.ralranex.fragment.DepositFragment_GeneratedInjector;
import com.example.ralranex.fragment.WebViewFragment_GeneratedInjector;
import com.example.ralranex.fragment.WithdrawalFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.ContactUsFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.LicenseFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.MyPromotionFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.MyRebateFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.betRecord.BetRecordContainerFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.betRecord.BetRecordFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.betRecord.BetRecordSummaryFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.faq.FAQContainerFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.faq.FAQFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.notification.NotificationContainerFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.notification.NotificationFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.notification.NotificationReplyFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.referral.CommissionDetailsFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.referral.MyCommissionFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.referral.PromotionToolsFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.referral.ReferralBonusFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.referral.ReferralFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordContainerFragment_GeneratedInjector;
import com.example.ralranex.fragment.account.transactionRecord.TransactionRecordFragment_GeneratedInjector;
import com.example.ralranex.fragment.home.AdAnimationDialogFragment_GeneratedInjector;
import com.example.ralranex.fragment.home.AdAnimationFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.ForgetPasswordFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.LoginFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationAccountInfoFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationBankFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationBankV3Fragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationCryptoFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationCryptoV3Fragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationEWalletFragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationEWalletV3Fragment_GeneratedInjector;
import com.example.ralranex.fragment.login.RegistrationFragment_GeneratedInjector;
import com.example.ralranex.fragment.profile.ChangePasswordFragment_GeneratedInjector;
import com.example.ralranex.fragment.profile.ProfileContainerFragment_GeneratedInjector;
import com.example.ralranex.fragment.profile.ProfileFragment_GeneratedInjector;
import com.example.ralranex.fragment.profile.WalletFragment_GeneratedInjector;
import com.example.ralranex.fragment.promotion.PromotionContainerFragment_GeneratedInjector;
import com.example.ralranex.http.HttpClient;
import com.example.ralranex.viewModel.DepositViewModel_HiltModules;
import com.example.ralranex.viewModel.ExActionViewModel_HiltModules;
import com.example.ralranex.viewModel.LaunchViewModel_HiltModules;
import com.example.ralranex.viewModel.MainPageViewModel_HiltModules;
import com.example.ralranex.viewModel.MainViewModel_HiltModules;
import com.example.ralranex.viewModel.VipViewModel_HiltModules;
import com.example.ralranex.viewModel.WithdrawalViewModel_HiltModules;
import com.example.ralranex.viewModel.account.AccountViewModel_HiltModules;
import com.example.ralranex.viewModel.account.ContactUsViewModel_HiltModules;
import com.example.ralranex.viewModel.account.LicenseViewModel_HiltModules;
import com.example.ralranex.viewModel.account.MyPromotionViewModel_HiltModules;
import com.example.ralranex.viewModel.account.MyRebateViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordSummaryViewModel_HiltModules;
import com.example.ralranex.viewModel.account.betRecord.BetRecordViewModel_HiltModules;
import com.example.ralranex.viewModel.account.faq.FAQContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.faq.FAQViewModel_HiltModules;
import com.example.ralranex.viewModel.account.kyc.KycViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel_HiltModules;
import com.example.ralranex.viewModel.account.notification.NotificationViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.MyCommissionViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.ReferralBonusViewModel_HiltModules;
import com.example.ralranex.viewModel.account.referral.ReferralViewModel_HiltModules;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.account.transactionRecord.TransactionRecordViewModel_HiltModules;
import com.example.ralranex.viewModel.home.GamesViewModel_HiltModules;
import com.example.ralranex.viewModel.home.HomeViewModel_HiltModules;
import com.example.ralranex.viewModel.login.EntryViewModel_HiltModules;
import com.example.ralranex.viewModel.login.ForgetPasswordViewModel_HiltModules;
import com.example.ralranex.viewModel.login.LoginViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationAccountInfoViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationBankV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationBankViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationCryptoV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationCryptoViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationEWalletV3ViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationEWalletViewModel_HiltModules;
import com.example.ralranex.viewModel.login.RegistrationViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ChangePasswordViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ProfileContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.ProfileViewModel_HiltModules;
import com.example.ralranex.viewModel.profile.WalletViewModel_HiltModules;
import com.example.ralranex.viewModel.promotion.PromotionContainerViewModel_HiltModules;
import com.example.ralranex.viewModel.promotion.PromotionDetailViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ralranex.fragment.MainPageFragment_GeneratedInjector;
import ralranex.fragment.VipFragment_GeneratedInjector;
import ralranex.fragment.account.AccountFragment_GeneratedInjector;
import ralranex.fragment.home.GamesFragment_GeneratedInjector;
import ralranex.fragment.home.HomeFragment_GeneratedInjector;
import ralranex.fragment.login.EntryFragment_GeneratedInjector;
import ralranex.fragment.promotion.PromotionDetailFragment_GeneratedInjector;
import ralranex.fragment.promotion.PromotionFragment_GeneratedInjector;

/**
 * Outer holder for the component declarations; it has no members of its own and only scopes the
 * nested names.
 */
public final class OleeApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, because only the nested
   * types are used.
   */
  private OleeApp_HiltComponents() {
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent. Because FragmentC installs this module, every
   * view-with-fragment component is created under a fragment component and inherits that
   * fragment's bindings, plus those of its activity and the singleton.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the subcomponent's own Builder under the Hilt builder type, so Hilt's view component
     * manager can request a ViewWithFragmentComponentBuilder without knowing the concrete class.
     * FragmentC hands it out through ViewWithFragmentComponentBuilderEntryPoint, which only works
     * because this binding is visible inside FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a subcomponent. ActivityC installs this module, so each fragment
   * component is a child of its host activity's component and can see activity-level bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager get a FragmentComponentBuilder from the activity component
     * through FragmentComponentBuilderEntryPoint, which ActivityC implements. If this binding were
     * removed, fragments could not build their component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewC as a subcomponent. ActivityC installs it, so views attached straight to an
   * activity see activity bindings but none of the fragment bindings that ViewWithFragmentC would
   * get.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder binding through ViewComponentBuilderEntryPoint. That is the
     * route by which view components are requested at runtime.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a subcomponent. ActivityRetainedC installs it, so view model components
   * hang under the retained component rather than the activity one. As a result, a view model can
   * never receive activity, fragment or view bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Binds the builder that Hilt's view model factory uses to create a fresh ViewModelC each time
     * it constructs a view model. ActivityC reaches this binding through its ancestor via
     * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a subcomponent. ActivityRetainedC installs it, so a new activity
   * component is built for each activity instance while the retained parent, and anything scoped
   * to it, carries across configuration changes.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through ActivityComponentBuilderEntryPoint,
     * which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a subcomponent. SingletonC installs it, making the retained
   * component the link between the application-wide root and each activity.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC reaches this builder through its retained-component builder entry point. That is
     * how the retained-component manager starts a new retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a subcomponent. SingletonC installs it, so service components are
   * siblings of the activity branch and see only singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager gets this builder through ServiceComponentBuilderEntryPoint, which
     * SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for views inflated with a fragment's context. It declares no modules and no
   * injectors, so it carries only the bindings inherited from FragmentC and the components above
   * it. A view class that needs its own injector must be added here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A fragment can only be injected if its _GeneratedInjector is in this list. A fragment that
   * uses the annotation but is missing here fails at runtime when its component is cast to the
   * injector. Both the com.example.ralranex and ralranex fragment packages are covered. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of FragmentC, so views created
   * from a fragment can see fragment bindings. The DefaultViewModelFactories entry point lets
   * fragments obtain the Hilt view model factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      DepositFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      WithdrawalFragment_GeneratedInjector,
      ContactUsFragment_GeneratedInjector,
      LicenseFragment_GeneratedInjector,
      MyPromotionFragment_GeneratedInjector,
      MyRebateFragment_GeneratedInjector,
      BetRecordContainerFragment_GeneratedInjector,
      BetRecordFragment_GeneratedInjector,
      BetRecordSummaryFragment_GeneratedInjector,
      FAQContainerFragment_GeneratedInjector,
      FAQFragment_GeneratedInjector,
      NotificationContainerFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      NotificationReplyFragment_GeneratedInjector,
      CommissionDetailsFragment_GeneratedInjector,
      MyCommissionFragment_GeneratedInjector,
      PromotionToolsFragment_GeneratedInjector,
      ReferralBonusFragment_GeneratedInjector,
      ReferralFragment_GeneratedInjector,
      TransactionRecordContainerFragment_GeneratedInjector,
      TransactionRecordFragment_GeneratedInjector,
      AdAnimationDialogFragment_GeneratedInjector,
      AdAnimationFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegistrationAccountInfoFragment_GeneratedInjector,
      RegistrationBankFragment_GeneratedInjector,
      RegistrationBankV3Fragment_GeneratedInjector,
      RegistrationCryptoFragment_GeneratedInjector,
      RegistrationCryptoV3Fragment_GeneratedInjector,
      RegistrationEWalletFragment_GeneratedInjector,
      RegistrationEWalletV3Fragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ProfileContainerFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      WalletFragment_GeneratedInjector,
      PromotionContainerFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      MainPageFragment_GeneratedInjector,
      VipFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      GamesFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      EntryFragment_GeneratedInjector,
      PromotionDetailFragment_GeneratedInjector,
      PromotionFragment_GeneratedInjector {
    // The builder that FragmentCBuilderModule binds to FragmentComponentBuilder.
    // FragmentComponentManager calls it with the fragment instance to create a FragmentC.
    @Subcomponent.Builder
    static interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity. It implements no view injectors, so no
   * plain view currently receives members from it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * This builder is the one bound to ViewComponentBuilder in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    static interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The view model subcomponent installs the factory's view model module plus one BindsModule per
   * view model. The BindsModule supplies the provider the factory looks up by class when it builds
   * that view model. Adding a view model means adding its BindsModule here and its KeyModule to
   * ActivityRetainedC; a BindsModule listed here without the matching key cannot be reached
   * through the Hilt factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          BetRecordContainerViewModel_HiltModules.BindsModule.class,
          BetRecordSummaryViewModel_HiltModules.BindsModule.class,
          BetRecordViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          DepositViewModel_HiltModules.BindsModule.class,
          EntryViewModel_HiltModules.BindsModule.class,
          ExActionViewModel_HiltModules.BindsModule.class,
          FAQContainerViewModel_HiltModules.BindsModule.class,
          FAQViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          GamesViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KycViewModel_HiltModules.BindsModule.class,
          LaunchViewModel_HiltModules.BindsModule.class,
          LicenseViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainPageViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyCommissionViewModel_HiltModules.BindsModule.class,
          MyPromotionViewModel_HiltModules.BindsModule.class,
          MyRebateViewModel_HiltModules.BindsModule.class,
          NotificationContainerViewModel_HiltModules.BindsModule.class,
          NotificationReplyViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          ProfileContainerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromotionContainerViewModel_HiltModules.BindsModule.class,
          PromotionDetailViewModel_HiltModules.BindsModule.class,
          PromotionToolsViewModel_HiltModules.BindsModule.class,
          ReferralBonusViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          RegistrationAccountInfoViewModel_HiltModules.BindsModule.class,
          RegistrationBankV3ViewModel_HiltModules.BindsModule.class,
          RegistrationBankViewModel_HiltModules.BindsModule.class,
          RegistrationCryptoV3ViewModel_HiltModules.BindsModule.class,
          RegistrationCryptoViewModel_HiltModules.BindsModule.class,
          RegistrationEWalletV3ViewModel_HiltModules.BindsModule.class,
          RegistrationEWalletViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          TransactionRecordContainerViewModel_HiltModules.BindsModule.class,
          TransactionRecordViewModel_HiltModules.BindsModule.class,
          VipViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WithdrawalViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory receives this builder as ViewModelComponentBuilder and builds one
    // ViewModelC for each view model it creates. ViewModelFactoriesEntryPoint then returns that
    // component's view model providers.
    @Subcomponent.Builder
    static interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * HiltWrapper_ActivityModule supplies the activity-level bindings, and the
   * DefaultViewModelFactories module feeds the default factory. The two builder modules make
   * FragmentC and ViewC children of this component. Only the three activity injectors listed can
   * be injected at activity scope. ActivityEntryPoint hands activities the Hilt view model
   * factory. ActivityCreatorEntryPoint exposes the view model key set and the ViewModelC builder,
   * and both resolve because they are bound in the ancestor ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder bound to ActivityComponentBuilder by ActivityCBuilderModule.
    // ActivityComponentManager uses it together with the activity instance.
    @Subcomponent.Builder
    static interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * KeyModules sit here so the set of Hilt view model keys is visible both to ActivityC, through
   * the creator entry point, and to fragments below it. The factory checks this set before looking
   * up a provider in ViewModelC. The lifecycle module provides the retained lifecycle, and the
   * SavedStateHandle module binds that type for view models. The two builder modules make
   * ActivityC and ViewModelC children of this component.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          BetRecordContainerViewModel_HiltModules.KeyModule.class,
          BetRecordSummaryViewModel_HiltModules.KeyModule.class,
          BetRecordViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          DepositViewModel_HiltModules.KeyModule.class,
          EntryViewModel_HiltModules.KeyModule.class,
          ExActionViewModel_HiltModules.KeyModule.class,
          FAQContainerViewModel_HiltModules.KeyModule.class,
          FAQViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          GamesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KycViewModel_HiltModules.KeyModule.class,
          LaunchViewModel_HiltModules.KeyModule.class,
          LicenseViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainPageViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyCommissionViewModel_HiltModules.KeyModule.class,
          MyPromotionViewModel_HiltModules.KeyModule.class,
          MyRebateViewModel_HiltModules.KeyModule.class,
          NotificationContainerViewModel_HiltModules.KeyModule.class,
          NotificationReplyViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          ProfileContainerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromotionContainerViewModel_HiltModules.KeyModule.class,
          PromotionDetailViewModel_HiltModules.KeyModule.class,
          PromotionToolsViewModel_HiltModules.KeyModule.class,
          ReferralBonusViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          RegistrationAccountInfoViewModel_HiltModules.KeyModule.class,
          RegistrationBankV3ViewModel_HiltModules.KeyModule.class,
          RegistrationBankViewModel_HiltModules.KeyModule.class,
          RegistrationCryptoV3ViewModel_HiltModules.KeyModule.class,
          RegistrationCryptoViewModel_HiltModules.KeyModule.class,
          RegistrationEWalletV3ViewModel_HiltModules.KeyModule.class,
          RegistrationEWalletViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          TransactionRecordContainerViewModel_HiltModules.KeyModule.class,
          TransactionRecordViewModel_HiltModules.KeyModule.class,
          VipViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          WithdrawalViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // The builder bound to ActivityRetainedComponentBuilder. SingletonC exposes it through the
    // retained-component builder entry point.
    @Subcomponent.Builder
    static interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services. It implements no service injectors, so no service is
   * member-injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * This builder is bound to ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    static interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HttpClient.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements OleeApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
