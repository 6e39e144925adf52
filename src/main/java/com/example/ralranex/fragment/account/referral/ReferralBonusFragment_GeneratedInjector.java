/*
 * Declares one entry point that fills an existing ReferralBonusFragment's dependencies in place.
 */
package com.example.ralranex.fragment.account.referral;

public interface ReferralBonusFragment_GeneratedInjector {
  void injectReferralBonusFragment(ReferralBonusFragment referralBonusFragment);
}
