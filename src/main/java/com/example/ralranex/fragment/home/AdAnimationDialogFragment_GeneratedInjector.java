/*
 * Declares one method that takes an AdAnimationDialogFragment whose dependencies its implementer
 * injects.
 */
package com.example.ralranex.fragment.home;

public interface AdAnimationDialogFragment_GeneratedInjector {
  void injectAdAnimationDialogFragment(AdAnimationDialogFragment adAnimationDialogFragment);
}
