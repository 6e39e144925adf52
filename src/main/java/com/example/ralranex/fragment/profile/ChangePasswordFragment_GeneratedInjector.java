/*
 * Declares one method that injects dependencies into a ChangePasswordFragment.
 */
package com.example.ralranex.fragment.profile;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
