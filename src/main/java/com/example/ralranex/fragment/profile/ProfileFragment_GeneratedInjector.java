/*
 * Declares one method that injects dependencies into a ProfileFragment.
 */
package com.example.ralranex.fragment.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
