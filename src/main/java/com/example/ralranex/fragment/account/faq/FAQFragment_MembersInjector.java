/*
 * Injects dependencies into a FAQFragment that already exists, using five stored Dagger providers.
 * Construction, directly or through create, only records the providers, and nothing is resolved
 * until injectMembers is called. The four shared base-fragment values are routed through
 * BaseFragment_MembersInjector. The event bus is written straight into FAQFragment by the static
 * injectAppEventBus.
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

public final class FAQFragment_MembersInjector implements MembersInjector<FAQFragment> {
  /**
   * Only the providers are held here, so repeated injections fetch fresh results from them instead
   * of reusing one snapshot.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public FAQFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Equivalent to the constructor; callers that need only the MembersInjector type can use this
   * factory.
   */
  public static MembersInjector<FAQFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new FAQFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(FAQFragment instance) {
    // Injection order is fixed: the fragment helper, data manager, environment config and dialog
    // helper come first, and the event bus comes last.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Direct field assignment requires appEventBus to be visible within the package; a null from the
   * provider is stored as is.
   */
  public static void injectAppEventBus(FAQFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
