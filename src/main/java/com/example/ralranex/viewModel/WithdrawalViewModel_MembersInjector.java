/*
 * Fills the appEventBus field of a WithdrawalViewModel that already exists. This runs after
 * construction, so the field is unset inside the constructor. Each injectMembers call asks the
 * provider again for the value.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.tools.AppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalViewModel_MembersInjector implements MembersInjector<WithdrawalViewModel> {
  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * The provider is kept rather than resolved, so the bus is looked up only when injection runs.
   */
  public WithdrawalViewModel_MembersInjector(Provider<AppEventBus> appEventBusProvider) {
    this.appEventBusProvider = appEventBusProvider;
  }

  public static MembersInjector<WithdrawalViewModel> create(
      Provider<AppEventBus> appEventBusProvider) {
    return new WithdrawalViewModel_MembersInjector(appEventBusProvider);
  }

  @Override
  public void injectMembers(WithdrawalViewModel instance) {
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  /**
   * Static, so a caller that already holds a bus can inject it without a provider. The assignment
   * compiles only while the field is not private.
   */
  public static void injectAppEventBus(WithdrawalViewModel instance, AppEventBus appEventBus) {
    instance.appEventBus = appEventBus;
  }
}
