/*
 * Supplies a LoginFragment with its dependencies under Dagger's MembersInjector interface. Five
 * providers are stored once, and each injectMembers call fetches a value from every provider and
 * assigns it to the fragment. The helper, data manager, environment config and dialog helper are
 * written into inherited base-fragment fields by BaseFragment_MembersInjector, and the event bus
 * into LoginFragment's appEventBus through injectAppEventBus. The fragment can rely on these
 * fields only after injectMembers has returned.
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

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Each provider is queried anew per injectMembers call, so two LoginFragment instances get the
   * same object only if the provider itself returns one.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Feeds the one field that LoginFragment declares itself; the other four providers feed
   * base-class fields.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public LoginFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Static entry equivalent to the constructor, returning the injector as a MembersInjector of
   * LoginFragment.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new LoginFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields are filled in a fixed order ending with appEventBus; a throwing get() stops the
    // sequence, leaving earlier fields set and later ones untouched.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Public static setter so the event bus can be injected alone; a null instance raises
   * NullPointerException when the field is assigned.
   */
  public static void injectAppEventBus(LoginFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
