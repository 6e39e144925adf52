/*
 * Declares one method that takes a ForgetPasswordFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.login;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
