/*
 * Declares one method that fills a given LicenseFragment's dependencies.
 */
package com.example.ralranex.fragment.account;

public interface LicenseFragment_GeneratedInjector {
  void injectLicenseFragment(LicenseFragment licenseFragment);
}
