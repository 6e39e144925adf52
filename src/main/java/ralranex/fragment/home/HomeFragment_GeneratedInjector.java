/*
 * Declares the one hook that injects a HomeFragment's fields.
 */
package ralranex.fragment.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
