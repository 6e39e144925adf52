/*
 * Declares one method that takes an AdAnimationFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.home;

public interface AdAnimationFragment_GeneratedInjector {
  void injectAdAnimationFragment(AdAnimationFragment adAnimationFragment);
}
