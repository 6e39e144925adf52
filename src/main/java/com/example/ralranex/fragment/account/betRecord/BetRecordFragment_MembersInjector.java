/*
 * Sets five fields on a BetRecordFragment from providers supplied once at construction.
 * injectMembers delegates the four fields declared by BaseFragment to the static setters of
 * BaseFragment_MembersInjector in the fragment package. It then writes appEventBus with its own
 * static setter. The providers are the injector's only state, and they are queried again on every
 * call, so repeat injection replaces earlier values.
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

public final class BetRecordFragment_MembersInjector implements MembersInjector<BetRecordFragment> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Holds the providers in final fields. A null provider is only noticed when get is first called
   * on it.
   */
  public BetRecordFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Gives callers an injector typed as MembersInjector, equivalent to calling the constructor.
   */
  public static MembersInjector<BetRecordFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AppEventBus> appEventBusProvider) {
    return new BetRecordFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Assigns the given AppEventBus with no null check.
   */
  public static void injectAppEventBus(BetRecordFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }

  /**
   * Four base setters run first and appEventBus is set last. If a provider throws partway through,
   * the fields after it keep their prior values.
   */
  @Override
  public void injectMembers(BetRecordFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }
}
