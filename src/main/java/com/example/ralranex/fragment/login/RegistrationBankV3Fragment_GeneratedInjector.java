/*
 * Declares one method that takes a RegistrationBankV3Fragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationBankV3Fragment_GeneratedInjector {
  void injectRegistrationBankV3Fragment(RegistrationBankV3Fragment registrationBankV3Fragment);
}
