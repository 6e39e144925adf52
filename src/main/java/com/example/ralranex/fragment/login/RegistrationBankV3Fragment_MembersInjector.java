/*
 * Injects a RegistrationBankV3Fragment's dependencies under Dagger's MembersInjector interface.
 * Five providers are held from construction, and each injectMembers call draws a value from every
 * provider and assigns it into the fragment. FragmentHelper, AccountPageDataManager,
 * EnvConfigManager and DialogHelper go into inherited fields through BaseFragment_MembersInjector,
 * and AppEventBus goes into the fragment's appEventBus through injectAppEventBus. These fields are
 * only filled once injectMembers has been called, so it has to precede their use.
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

public final class RegistrationBankV3Fragment_MembersInjector implements MembersInjector<RegistrationBankV3Fragment> {
  /**
   * Stored as providers, so each injection requests values afresh; whether fragments share an
   * object is decided by each provider's binding.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * The only provider targeting a field declared on RegistrationBankV3Fragment; the others target
   * base-class fields.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public RegistrationBankV3Fragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Static factory matching the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<RegistrationBankV3Fragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new RegistrationBankV3Fragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(RegistrationBankV3Fragment instance) {
    // Fixed order with appEventBus written last; if a get() throws partway, fields assigned before
    // it keep their values and later ones remain unset.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Public and static so this field can be set on its own; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectAppEventBus(RegistrationBankV3Fragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
