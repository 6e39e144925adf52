/*
 * Declares the one hook that injects an EntryFragment's fields.
 */
package ralranex.fragment.login;

public interface EntryFragment_GeneratedInjector {
  void injectEntryFragment(EntryFragment entryFragment);
}
