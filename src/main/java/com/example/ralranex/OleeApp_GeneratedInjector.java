/*
 * Declares the one call that fills an OleeApp instance's injected members.
 */
package com.example.ralranex;

public interface OleeApp_GeneratedInjector {
  void injectOleeApp(OleeApp oleeApp);
}
