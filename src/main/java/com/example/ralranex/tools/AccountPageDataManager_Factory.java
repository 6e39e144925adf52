/*
 * Supplies AccountPageDataManager objects to Dagger. create() returns one shared factory, and each
 * get() call builds a new manager through newInstance().
 */
package com.example.ralranex.tools;

import dagger.internal.Factory;

public final class AccountPageDataManager_Factory implements Factory<AccountPageDataManager> {
  @Override
  public AccountPageDataManager get() {
    return newInstance();
  }

  public static AccountPageDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountPageDataManager newInstance() {
    return new AccountPageDataManager();
  }

  /**
   * Lazy holder: the shared factory is built the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AccountPageDataManager_Factory INSTANCE = new AccountPageDataManager_Factory();
  }
}
