/*
 * Declares one method that takes a RegistrationCryptoV3Fragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationCryptoV3Fragment_GeneratedInjector {
  void injectRegistrationCryptoV3Fragment(RegistrationCryptoV3Fragment registrationCryptoV3Fragment);
}
