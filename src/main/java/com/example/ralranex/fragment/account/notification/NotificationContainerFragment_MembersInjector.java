/*
 * Supplies the dependencies of a NotificationContainerFragment after it has been instantiated,
 * taking each value from one of five Dagger providers. The constructor and create only capture the
 * providers, and injectMembers later resolves them. The fragment helper, account data manager,
 * environment config and dialog helper land in base-fragment fields through
 * BaseFragment_MembersInjector. The event bus is set on the fragment itself.
 */
package com.example.ralranex.fragment.account.notification;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationContainerFragment_MembersInjector implements MembersInjector<NotificationContainerFragment> {
  /**
   * Values are not cached in this class; each injectMembers call triggers a new get() on every
   * provider.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public NotificationContainerFragment_MembersInjector(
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
   * Static factory that builds the same injector as the constructor from the same five providers
   * in the same order.
   */
  public static MembersInjector<NotificationContainerFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new NotificationContainerFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(NotificationContainerFragment instance) {
    // The four base-fragment setters run before injectAppEventBus, so the base fields are already
    // set when the event bus is assigned.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Because it is public and static, other injectors can set the event bus alone; the field must
   * not be private, and null is not rejected.
   */
  public static void injectAppEventBus(NotificationContainerFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
