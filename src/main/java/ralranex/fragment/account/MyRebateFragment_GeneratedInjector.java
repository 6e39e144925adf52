/*
 * Declares injectMyRebateFragment, the single entry point for injecting a MyRebateFragment.
 */
package ralranex.fragment.account;

public interface MyRebateFragment_GeneratedInjector {
  void injectMyRebateFragment(MyRebateFragment myRebateFragment);
}
