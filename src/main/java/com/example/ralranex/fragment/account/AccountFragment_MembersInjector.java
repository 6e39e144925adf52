/*
 * Fills an AccountFragment's injectable fields from five Dagger providers. The constructor or
 * create only stores the providers. injectMembers then takes one value from each provider: the
 * first four go to BaseFragment_MembersInjector's static inject methods, and the last goes to this
 * class's own injectAppEventBus. No value is kept between calls, so injecting twice calls every
 * provider's get() twice.
 */
package com.example.ralranex.fragment.account;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * Holds providers rather than values, so nothing is obtained until injection time.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Keeps each provider unchanged and unchecked; a null provider surfaces only as a failure inside
   * injectMembers.
   */
  public AccountFragment_MembersInjector(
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
   * Static factory with the same parameter order as the constructor, to which it simply delegates.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new AccountFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Base-class fields are set before appEventBus, in the same order the providers were passed in.
   */
  @Override
  public void injectMembers(AccountFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Writes the field directly, which requires appEventBus to be accessible from this package; it
   * needs no provider and can be used on its own.
   */
  public static void injectAppEventBus(AccountFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
