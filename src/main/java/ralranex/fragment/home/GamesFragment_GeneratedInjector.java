/*
 * Declares the one hook that injects a GamesFragment's fields.
 */
package ralranex.fragment.home;

public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
