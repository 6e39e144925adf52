/*
 * Fills the injectable fields of a VipFragment from five Dagger providers kept since construction.
 * Neither create nor the constructor fetches anything; only injectMembers calls the providers,
 * once each per call. Four values go through the shared base-fragment injector and the event bus
 * is written here last. An exception from any provider stops the sequence, leaving earlier fields
 * set.
 */
package ralranex.fragment;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  // The same provider is reused on every injectMembers call; whether each call yields a new object
  // depends on its binding.
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  public VipFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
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

  // Static factory equal to the constructor, taking the providers in the same order.
  public static MembersInjector<VipFragment> create(Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new VipFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  // Each get() runs in turn and its result is assigned unchecked, so a null value ends up in the
  // field.
  @Override
  public void injectMembers(VipFragment instance) {
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  // Direct field write; the target field must not be private for this package-level assignment to
  // compile.
  public static void injectAppEventBus(VipFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
