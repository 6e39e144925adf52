/*
 * Declares one entry point that fills an existing PromotionToolsFragment's dependencies in place.
 */
package com.example.ralranex.fragment.account.referral;

public interface PromotionToolsFragment_GeneratedInjector {
  void injectPromotionToolsFragment(PromotionToolsFragment promotionToolsFragment);
}
