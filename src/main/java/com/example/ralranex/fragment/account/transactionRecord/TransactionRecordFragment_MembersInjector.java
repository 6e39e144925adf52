/*
 * Injects the dependencies of a TransactionRecordFragment through Dagger's MembersInjector
 * contract. Five providers are captured at construction, and every injectMembers call takes one
 * value from each and assigns it into the fragment. FragmentHelper, AccountPageDataManager,
 * EnvConfigManager and DialogHelper are written into base-fragment fields via
 * BaseFragment_MembersInjector, while AppEventBus is written into the fragment's appEventBus field
 * via injectAppEventBus. The fragment's use of these fields depends on injectMembers having run
 * first.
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

public final class TransactionRecordFragment_MembersInjector implements MembersInjector<TransactionRecordFragment> {
  /**
   * Holding providers means a fresh get() is made for each injected fragment; sharing between
   * fragments comes only from how the provider is bound.
   */
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Its value is assigned to a field declared on TransactionRecordFragment, not on the base class.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  public TransactionRecordFragment_MembersInjector(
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
   * Same result as calling the constructor, exposed as a static method typed to the
   * MembersInjector interface.
   */
  public static MembersInjector<TransactionRecordFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<AppEventBus> appEventBusProvider) {
    return new TransactionRecordFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider, appEventBusProvider);
  }

  @Override
  public void injectMembers(TransactionRecordFragment instance) {
    // Order matters for failures: the four base fields are filled before appEventBus, so an
    // exception from a later get() leaves earlier fields already assigned.
    BaseFragment_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider.get());
    BaseFragment_MembersInjector.injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    BaseFragment_MembersInjector.injectEnvConfigManager(instance, envConfigManagerProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Exposed statically so appEventBus can be set on its own; passing a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectAppEventBus(TransactionRecordFragment instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
