/*
 * Declares one method that injects dependencies into a WalletFragment.
 */
package com.example.ralranex.fragment.profile;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
