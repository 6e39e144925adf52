/*
 * Fills a RegistrationCryptoFragment's dependency fields through Dagger's MembersInjector
 * interface. The constructor or create keeps five providers, and every injectMembers call takes
 * one value from each and stores it in the fragment. Four values are written to base-fragment
 * fields by BaseFragment_MembersInjector, and the event bus is written to the fragment's own
 * appEventBus by injectAppEventBus. Calling injectMembers is what makes these fields usable, so it
 * must come before the fragment relies on them.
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

public final class RegistrationCryptoFragment_MembersInjector implements MembersInjector<RegistrationCryptoFragment> {
  /**
   * get() is called anew for every injectMembers call since providers are held instead of values;
   * each provider's binding decides whether an object is shared.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Supplies the appEventBus field declared on RegistrationCryptoFragment, unlike the four
   * base-field providers.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public RegistrationCryptoFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Static equivalent of the constructor, handing back the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<RegistrationCryptoFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new RegistrationCryptoFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(RegistrationCryptoFragment instance) {
    // Base fields are assigned before appEventBus; a get() that throws halts the sequence with
    // earlier fields set and later ones untouched.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Public static setter for injecting only the event bus; a null instance leads to
   * NullPointerException at the field assignment.
   */
  public static void injectAppEventBus(RegistrationCryptoFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
