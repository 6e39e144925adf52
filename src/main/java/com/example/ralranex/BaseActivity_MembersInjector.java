/*
 * Assigns BaseActivity's three helper fields from Dagger providers through the MembersInjector
 * contract. The constructor or create stores the providers. injectMembers then calls get on each
 * provider and passes the result to a matching static setter, which writes the field on the
 * instance directly. The static setters can also be called on their own with a value that is
 * already built, without any provider.
 */
package com.example.ralranex;

import com.example.ralranex.tools.AccountPageDataManager;
import com.example.ralranex.tools.DialogHelper;
import com.example.ralranex.tools.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<AccountPageDataManager> accountPageDataManagerProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Providers are stored rather than their values, so get runs on each of them every time
   * injectMembers is called.
   */
  public BaseActivity_MembersInjector(Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.accountPageDataManagerProvider = accountPageDataManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<AccountPageDataManager> accountPageDataManagerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new BaseActivity_MembersInjector(fragmentHelperProvider, accountPageDataManagerProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // This order fixes the order in which the three get calls run: FragmentHelper first, then
    // AccountPageDataManager, then DialogHelper.
    injectFragmentHelper(instance, fragmentHelperProvider.get());
    injectAccountPageDataManager(instance, accountPageDataManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * The field is written directly, so BaseActivity must keep it accessible from this package.
   */
  public static void injectFragmentHelper(BaseActivity instance, FragmentHelper fragmentHelper) {
    instance.fragmentHelper = fragmentHelper;
  }

  public static void injectAccountPageDataManager(BaseActivity instance,
      AccountPageDataManager accountPageDataManager) {
    instance.accountPageDataManager = accountPageDataManager;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
