/*
 * Declares the method a Hilt component implements to inject AudioRecorderActivity fields.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

public interface AudioRecorderActivity_GeneratedInjector {
  void injectAudioRecorderActivity(AudioRecorderActivity audioRecorderActivity);
}
