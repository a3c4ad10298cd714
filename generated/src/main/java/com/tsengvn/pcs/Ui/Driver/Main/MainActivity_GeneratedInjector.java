/*
 * Declares a single method that takes a MainActivity and injects its members.
 */
package com.tsengvn.pcs.ui.Driver.Main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
