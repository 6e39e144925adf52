/*
 * Creates FAQViewModel objects for Dagger. The view model takes no dependencies, so get just calls
 * newInstance, which constructs a new view model each time. create hands out one shared factory.
 */
package com.example.ralranex.viewModel.account.faq;

import dagger.internal.Factory;

public final class FAQViewModel_Factory implements Factory<FAQViewModel> {
  @Override
  public FAQViewModel get() {
    return newInstance();
  }

  public static FAQViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FAQViewModel newInstance() {
    return new FAQViewModel();
  }

  /**
   * The holder class defers building INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final FAQViewModel_Factory INSTANCE = new FAQViewModel_Factory();
  }
}
