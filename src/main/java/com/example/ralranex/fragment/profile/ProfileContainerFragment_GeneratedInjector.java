/*
 * Declares one method that injects dependencies into a ProfileContainerFragment.
 */
package com.example.ralranex.fragment.profile;

public interface ProfileContainerFragment_GeneratedInjector {
  void injectProfileContainerFragment(ProfileContainerFragment profileContainerFragment);
}
