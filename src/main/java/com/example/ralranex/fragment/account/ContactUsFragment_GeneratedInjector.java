/*
 * Declares one method that fills a given ContactUsFragment's dependencies.
 */
package com.example.ralranex.fragment.account;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
