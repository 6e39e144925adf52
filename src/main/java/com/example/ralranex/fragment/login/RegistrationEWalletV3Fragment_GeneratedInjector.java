/*
 * Declares one method that injects dependencies into a RegistrationEWalletV3Fragment.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationEWalletV3Fragment_GeneratedInjector {
  void injectRegistrationEWalletV3Fragment(
      RegistrationEWalletV3Fragment registrationEWalletV3Fragment);
}
