/*
 * Declares one entry point that fills an existing FAQContainerFragment's dependencies in place.
 */
package com.example.ralranex.fragment.account.faq;

public interface FAQContainerFragment_GeneratedInjector {
  void injectFAQContainerFragment(FAQContainerFragment faqContainerFragment);
}
