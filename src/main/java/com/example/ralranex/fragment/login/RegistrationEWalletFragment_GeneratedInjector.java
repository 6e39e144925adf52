/*
 * Declares one method that injects dependencies into a RegistrationEWalletFragment.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationEWalletFragment_GeneratedInjector {
  void injectRegistrationEWalletFragment(RegistrationEWalletFragment registrationEWalletFragment);
}
