/*
 * Holds no fields or methods; only the class name is declared.
 */
package com.example.ralranex;

public final class OleeApp_ComponentTreeDeps {
}
