/*
 * Declares the one call that fills a LaunchActivity's injected members.
 */
package com.example.ralranex;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
