/*
 * Declares one method that fills a given MyPromotionFragment's dependencies.
 */
package com.example.ralranex.fragment.account;

public interface MyPromotionFragment_GeneratedInjector {
  void injectMyPromotionFragment(MyPromotionFragment myPromotionFragment);
}
