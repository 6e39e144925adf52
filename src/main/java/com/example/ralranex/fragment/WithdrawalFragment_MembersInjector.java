/*
 * Sets five fields on a WithdrawalFragment. Four are base fields, written through the shared
 * static setters of BaseFragment_MembersInjector, and the fifth is appEventBus, written through
 * this class's own setter. Values come from providers passed in at construction and are fetched
 * fresh from them on every injectMembers call. Only the providers are kept between calls, so one
 * injector can serve many fragments.
 */
package com.example.ralranex.fragment;

import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalFragment_MembersInjector implements MembersInjector<WithdrawalFragment> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Accepts the providers without validation. A null provider causes a NullPointerException the
   * first time injectMembers runs.
   */
  public WithdrawalFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Returns a new injector behind the MembersInjector interface and shares no state with other
   * injectors.
   */
  public static MembersInjector<WithdrawalFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AppEventBus> appEventBusProvider) {
    return new WithdrawalFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Stores whatever value it is given, including null, with no check.
   */
  public static void injectAppEventBus(WithdrawalFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }

  /**
   * The base fields are written first and appEventBus last. A failure in any get call therefore
   * leaves the later fields unchanged, while the fields before it stay written.
   */
  @Override
  public void injectMembers(WithdrawalFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }
}
