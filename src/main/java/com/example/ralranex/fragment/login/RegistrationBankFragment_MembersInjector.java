/*
 * Writes dependencies into a RegistrationBankFragment as a Dagger MembersInjector. The constructor
 * or create captures five providers, and injectMembers asks each for a value on every call and
 * assigns it to the fragment passed in. Four of the values land in base-fragment fields through
 * BaseFragment_MembersInjector and the event bus lands in the fragment's appEventBus field through
 * injectAppEventBus. The fragment should not read these fields until injectMembers has completed.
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

public final class RegistrationBankFragment_MembersInjector implements MembersInjector<RegistrationBankFragment> {
  /**
   * A new get() happens on each injectMembers call because providers are held instead of values;
   * object sharing depends on each provider's binding.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Its value goes to RegistrationBankFragment's own appEventBus field rather than to an inherited
   * one.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public RegistrationBankFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Static alternative to the constructor with the same arguments, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<RegistrationBankFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new RegistrationBankFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(RegistrationBankFragment instance) {
    // Assignment runs base fields first and appEventBus last, so an exception from any get()
    // leaves the fields before it set and those after it unset.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Public static so callers can inject only the event bus; a null instance triggers
   * NullPointerException at the field write.
   */
  public static void injectAppEventBus(RegistrationBankFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
