/*
 * Declares injectPromotionDetailFragment, the single entry point for injecting a
 * PromotionDetailFragment instance.
 */
package com.example.ralranex.fragment.promotion;

@SuppressWarnings("deprecation")
public interface PromotionDetailFragment_GeneratedInjector {
  void injectPromotionDetailFragment(PromotionDetailFragment promotionDetailFragment);
}
