/*
 * Fills the fields of an already created FAQContainerFragment from five Dagger providers,
 * following the MembersInjector contract. The providers are stored once at construction, either
 * directly or through create, and are read only when injectMembers runs. Four of the values go
 * into fields owned by the base fragment and are set through BaseFragment_MembersInjector. The
 * event bus goes into the fragment's own field through injectAppEventBus.
 */
package com.example.ralranex.fragment.account.faq;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQContainerFragment_MembersInjector implements MembersInjector<FAQContainerFragment> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks them again
   * for an instance.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public FAQContainerFragment_MembersInjector(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AppEventBus> appEventBusProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.accountPageDataManagerProvider = accountPageDataManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor, with the arguments in
   * the same order as the fields.
   */
  public static MembersInjector<FAQContainerFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new FAQContainerFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(FAQContainerFragment instance) {
    // Base-class fields are filled before the fragment's own field, and each provider's get() is
    // called exactly once per injection.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Writes the field directly, so appEventBus cannot be private in FAQContainerFragment; the value
   * is assigned without any null check.
   */
  public static void injectAppEventBus(FAQContainerFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
