/*
 * Declares one method that injects a given PCSApp instance; SingletonC implements it.
 */
package com.tsengvn.pcs;

public interface PCSApp_GeneratedInjector {
  void injectPCSApp(PCSApp pCSApp);
}
