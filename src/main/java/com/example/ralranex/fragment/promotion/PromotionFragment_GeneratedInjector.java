/*
 * Declares injectPromotionFragment, the single entry point for injecting a PromotionFragment.
 */
package com.example.ralranex.fragment.promotion;

@SuppressWarnings("deprecation")
public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
