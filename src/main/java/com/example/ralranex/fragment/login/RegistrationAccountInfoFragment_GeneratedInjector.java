/*
 * Declares one method that takes a RegistrationAccountInfoFragment whose dependencies its
 * implementer injects.
 */
package com.example.ralranex.fragment.login;

public interface RegistrationAccountInfoFragment_GeneratedInjector {
  void injectRegistrationAccountInfoFragment(
      RegistrationAccountInfoFragment registrationAccountInfoFragment);
}
