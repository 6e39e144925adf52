/*
 * Fills the dependency fields of a TransactionRecordContainerFragment as a Dagger MembersInjector.
 * The constructor or create stores five providers, and each injectMembers call pulls one value
 * from each provider and writes it into the given fragment. Four values go to fields inherited
 * from the base fragment through BaseFragment_MembersInjector, and the event bus goes to the
 * fragment's own appEventBus field through injectAppEventBus. injectMembers must run before the
 * fragment reads any of these fields, because nothing else in this class sets them.
 */
package com.example.ralranex.fragment.account.transactionRecord;

import com.example.ralranex.fragment.BaseFragment_MembersInjector;
import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.AppEventBus;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionRecordContainerFragment_MembersInjector implements MembersInjector<TransactionRecordContainerFragment> {
  /**
   * Providers are kept instead of values, so get() is called again on every injectMembers call;
   * whether that yields a shared object depends on how each provider is bound.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * The only provider whose value lands on a field declared by the fragment itself rather than by
   * its base class.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public TransactionRecordContainerFragment_MembersInjector(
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
   * Static factory that does the same as the constructor but returns the injector typed as
   * Dagger's MembersInjector interface.
   */
  public static MembersInjector<TransactionRecordContainerFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new TransactionRecordContainerFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(TransactionRecordContainerFragment instance) {
    // Base-class fields are set first and appEventBus last; if one get() throws, the fields set
    // before it keep their new values and the later ones stay unset.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Public and static so a caller can set this one field without building an injector; a null
   * instance throws NullPointerException at the assignment.
   */
  public static void injectAppEventBus(TransactionRecordContainerFragment instance,
      AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
