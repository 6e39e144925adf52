/*
 * Declares the one hook that injects a MainPageFragment's fields.
 */
package ralranex.fragment;

public interface MainPageFragment_GeneratedInjector {
  void injectMainPageFragment(MainPageFragment mainPageFragment);
}
