/*
 * Declares one method that takes a RegistrationBankFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationBankFragment_GeneratedInjector {
  void injectRegistrationBankFragment(RegistrationBankFragment registrationBankFragment);
}
