/*
 * Declares the one method through which a PCSBotActivity instance receives its injected members.
 */
package com.tsengvn.pcs.ui.pcsbot;

public interface PCSBotActivity_GeneratedInjector {
  void injectPCSBotActivity(PCSBotActivity pCSBotActivity);
}
