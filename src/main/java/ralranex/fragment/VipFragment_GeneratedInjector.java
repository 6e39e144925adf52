/*
 * Declares the one hook that injects a VipFragment's fields.
 */
package ralranex.fragment;

public interface VipFragment_GeneratedInjector {
  void injectVipFragment(VipFragment vipFragment);
}
