/*
 * Declares one entry point that fills an existing ReferralFragment's dependencies in place.
 */
package com.example.ralranex.fragment.account.referral;

public interface ReferralFragment_GeneratedInjector {
  void injectReferralFragment(ReferralFragment referralFragment);
}
