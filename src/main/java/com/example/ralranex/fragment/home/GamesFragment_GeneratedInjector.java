/*
 * Declares injectGamesFragment, the single entry point for injecting a GamesFragment.
 */
package com.example.ralranex.fragment.home;

@SuppressWarnings("deprecation")
public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
