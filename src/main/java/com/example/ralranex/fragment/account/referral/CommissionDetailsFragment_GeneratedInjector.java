/*
 * Declares one entry point that fills an existing CommissionDetailsFragment's dependencies in
 * place.
 */
package com.example.ralranex.fragment.account.referral;

public interface CommissionDetailsFragment_GeneratedInjector {
  void injectCommissionDetailsFragment(CommissionDetailsFragment commissionDetailsFragment);
}
