/*
 * Fills a VipFragment's injectable fields from five Dagger providers. The constructor or create
 * stores the providers, and injectMembers asks each one for a value. It writes four of those
 * values through BaseFragment_MembersInjector's static inject methods, then sets appEventBus
 * itself. Nothing is cached here, so every injectMembers call invokes each provider's get() again.
 */
package com.example.ralranex.fragment;

import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  /**
   * Only providers are kept; no value is fetched until injectMembers runs.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider fails only later when
   * injectMembers calls get() on it.
   */
  public VipFragment_MembersInjector(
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
   * Static entry point that forwards to the constructor; the argument order must match it.
   */
  public static MembersInjector<VipFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new VipFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  /**
   * Sets the inherited base-fragment fields first, in constructor order, then the fragment's own
   * appEventBus.
   */
  @Override
  public void injectMembers(VipFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Assigns the field directly, so appEventBus must be visible from this package; this can be
   * called alone, without any provider.
   */
  public static void injectAppEventBus(VipFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
