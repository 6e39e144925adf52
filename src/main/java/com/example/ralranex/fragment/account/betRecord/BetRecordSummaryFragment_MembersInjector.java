/*
 * Fills a BetRecordSummaryFragment from five providers: four values for fields declared on
 * BaseFragment and one AppEventBus. The base values go through the public static setters of
 * BaseFragment_MembersInjector, which assign them from inside BaseFragment's own package. This
 * class sets only appEventBus itself. Nothing besides the providers is stored, and each
 * injectMembers call fetches new values and overwrites the fragment's current ones.
 */
package com.example.ralranex.fragment.account.betRecord;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetRecordSummaryFragment_MembersInjector implements MembersInjector<BetRecordSummaryFragment> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Stores the five providers as given, without validation or fetching.
   */
  public BetRecordSummaryFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Builds and returns a new injector through the MembersInjector interface.
   */
  public static MembersInjector<BetRecordSummaryFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AppEventBus> appEventBusProvider) {
    return new BetRecordSummaryFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Writes appEventBus straight into the fragment; null is accepted and stored.
   */
  public static void injectAppEventBus(BetRecordSummaryFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }

  /**
   * Calls get once on each provider in declaration order, with appEventBus last. An exception from
   * any provider leaves the remaining fields as they were before the call.
   */
  @Override
  public void injectMembers(BetRecordSummaryFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }
}
