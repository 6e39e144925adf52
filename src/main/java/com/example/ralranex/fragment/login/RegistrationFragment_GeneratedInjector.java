/*
 * Declares one method that injects dependencies into a RegistrationFragment.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
