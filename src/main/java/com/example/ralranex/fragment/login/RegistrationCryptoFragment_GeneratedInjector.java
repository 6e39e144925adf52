/*
 * Declares one method that takes a RegistrationCryptoFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationCryptoFragment_GeneratedInjector {
  void injectRegistrationCryptoFragment(RegistrationCryptoFragment registrationCryptoFragment);
}
