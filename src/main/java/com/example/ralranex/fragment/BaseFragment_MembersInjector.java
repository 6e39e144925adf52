/*
 * Fills four fields of a BaseFragment from the providers it holds. A caller builds the injector
 * once, through create or the constructor, and then calls injectMembers for each fragment. That
 * call asks every provider for a value and writes it through the static setters. The setters are
 * public and assign the fields from inside this package. Injectors for subclasses, including those
 * in other packages, call these setters to set the base fields rather than touching the fields
 * themselves.
 */
package com.example.ralranex.fragment;

import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.EnvConfigManager;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<EnvConfigManager> envConfigManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Stores the providers without checking them, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public BaseFragment_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.accountPageDataManagerProvider = accountPageDataManagerProvider;
    this.envConfigManagerProvider = envConfigManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as Dagger's MembersInjector,
   * so the caller depends only on that interface.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<EnvConfigManager> envConfigManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new BaseFragment_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, envConfigManagerProvider, dialogHelperProvider);
  }

  /**
   * Calls get once per provider on every call, in the order shown. If a provider throws, the
   * fields before it are already set and the ones after it are untouched. Calling this again on
   * the same fragment overwrites all four fields.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectFragmentHelper(instance, fragmentHelperProvider.get());
    injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    injectEnvConfigManager(instance, envConfigManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Has no null check. A null instance throws NullPointerException after the value has been
   * fetched, and a null value is stored as it is.
   */
  public static void injectFragmentHelper(BaseFragment instance,
      FragmentHelper fragmentHelper) {
    instance.fragmentHelper = fragmentHelper;
  }

  public static void injectAccountPageDataManager(BaseFragment instance,
      AccountPageDataManager accountPageDataManager) {
    instance.accountPageDataManager = accountPageDataManager;
  }

  public static void injectEnvConfigManager(BaseFragment instance,
      EnvConfigManager envConfigManager) {
    instance.envConfigManager = envConfigManager;
  }

  public static void injectDialogHelper(BaseFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
