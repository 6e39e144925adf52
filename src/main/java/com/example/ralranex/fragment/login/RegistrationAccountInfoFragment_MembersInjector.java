/*
 * Populates the injected fields of a RegistrationAccountInfoFragment, implementing Dagger's
 * MembersInjector. The five providers given to the constructor or create are kept for the
 * injector's lifetime, and each injectMembers call reads one value from each of them into the
 * fragment. Four values target fields of the base fragment and are written via
 * BaseFragment_MembersInjector, while the AppEventBus value targets the fragment's own appEventBus
 * through injectAppEventBus. Any code in the fragment that reads these fields needs injectMembers
 * to have run beforehand.
 */
package com.example.ralranex.fragment.login;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationAccountInfoFragment_MembersInjector implements MembersInjector<RegistrationAccountInfoFragment> {
  /**
   * Because providers rather than instances are stored, each injection calls get() again; whether
   * objects are shared follows from each provider's binding.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Source for the appEventBus field declared on RegistrationAccountInfoFragment itself.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public RegistrationAccountInfoFragment_MembersInjector(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.accountPageDataManagerProvider = accountPageDataManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  /**
   * Static counterpart of the constructor that hands back the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<RegistrationAccountInfoFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new RegistrationAccountInfoFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(RegistrationAccountInfoFragment instance) {
    // The four base fields come before appEventBus; should one get() throw, assignments already
    // made remain and the remaining fields are left as they were.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Static and public so the field can be filled without an injector instance; a null instance
   * causes NullPointerException on assignment.
   */
  public static void injectAppEventBus(RegistrationAccountInfoFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
