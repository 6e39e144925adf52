/*
 * Declares the one hook that injects an AccountFragment's fields.
 */
package ralranex.fragment.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
