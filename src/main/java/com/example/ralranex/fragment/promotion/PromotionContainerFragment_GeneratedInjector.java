package com.example.ralranex.fragment.promotion;

/**
 * Implemented by the fragment component; calling it fills PromotionContainerFragment's injected
 * fields.
 */
public interface PromotionContainerFragment_GeneratedInjector {
  void injectPromotionContainerFragment(PromotionContainerFragment promotionContainerFragment);
}
