/*
 * Declares one method that takes a LoginFragment whose dependencies its implementer injects.
 */
package com.example.ralranex.fragment.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
