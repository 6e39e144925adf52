/*
 * Fills a BetRecordContainerFragment with four base dependencies and an AppEventBus. This package
 * differs from BaseFragment's, so the base fields are set by calling the public static setters of
 * BaseFragment_MembersInjector, imported from the fragment package, rather than by direct
 * assignment here. Only appEventBus is written by this class. Every injectMembers call takes one
 * fresh value from each of the five providers, in a fixed order, and overwrites any values already
 * there.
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

public final class BetRecordContainerFragment_MembersInjector implements MembersInjector<BetRecordContainerFragment> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Saves the providers for later use and performs no checks or fetches.
   */
  public BetRecordContainerFragment_MembersInjector(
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
   * Returns a new, independent injector as a MembersInjector.
   */
  public static MembersInjector<BetRecordContainerFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AppEventBus> appEventBusProvider) {
    return new BetRecordContainerFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Writes appEventBus directly; a null value is stored unchanged and a null instance throws.
   */
  public static void injectAppEventBus(BetRecordContainerFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }

  /**
   * The order is FragmentHelper, AccountPageDataManager, EnvConfigManager, DialogHelper, then
   * AppEventBus. A throwing provider stops the sequence at that point, leaving the earlier fields
   * set.
   */
  @Override
  public void injectMembers(BetRecordContainerFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }
}
