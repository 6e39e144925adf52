/*
 * Sets the appEventBus field on a DepositViewModel that has already been constructed.
 * injectMembers() pulls a bus from the provider on each call. The static injectAppEventBus() lets
 * DepositViewModel_Factory assign a bus it has already obtained.
 */
package com.example.ralranex.viewModel;

import com.example.ralranex.tools.AppEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositViewModel_MembersInjector implements MembersInjector<DepositViewModel> {
  private final Provider<AppEventBus> appEventBusProvider;

  public DepositViewModel_MembersInjector(Provider<AppEventBus> appEventBusProvider) {
    this.appEventBusProvider = appEventBusProvider;
  }

  public static MembersInjector<DepositViewModel> create(
      Provider<AppEventBus> appEventBusProvider) {
    return new DepositViewModel_MembersInjector(appEventBusProvider);
  }

  @Override
  public void injectMembers(DepositViewModel instance) {
    injectAppEventBus(instance, appEventBusProvider.get());
  }

  public static void injectAppEventBus(DepositViewModel instance, AppEventBus appEventBus) {
    // A plain field write, so appEventBus must stay visible within this package for this line to
    // compile.
    instance.appEventBus = appEventBus;
  }
}
