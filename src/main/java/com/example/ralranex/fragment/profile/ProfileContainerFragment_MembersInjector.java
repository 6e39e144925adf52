/*
 * Fills a ProfileContainerFragment's injected fields through Dagger's MembersInjector contract.
 * The constructor, or the static create factory, stores five providers. When injectMembers is
 * called, it invokes get() on each provider. It hands four results to
 * BaseFragment_MembersInjector's static setters and writes the fifth into appEventBus through
 * injectAppEventBus.
 */
package com.example.ralranex.fragment.profile;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileContainerFragment_MembersInjector implements MembersInjector<ProfileContainerFragment> {
  /**
   * Providers are stored instead of objects, so fetching is deferred until injectMembers runs.
   * Sharing between calls depends on each provider's scoping.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public ProfileContainerFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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
   * Static factory matching the constructor. Since all five parameter types differ, passing them
   * in the wrong order will not compile.
   */
  public static MembersInjector<ProfileContainerFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new ProfileContainerFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(ProfileContainerFragment instance) {
    // The four base-class fields are set through BaseFragment_MembersInjector first, then the
    // subclass's appEventBus.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Static, so the single appEventBus field can be set on its own. The direct write needs that
   * field to be visible within this package.
   */
  public static void injectAppEventBus(ProfileContainerFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
