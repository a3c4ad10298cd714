/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create always returns the single instance
 * built lazily by the holder class, and provide passes the key through checkNotNullFromProvides,
 * which fails if the module method returns null.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioRecorderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioRecorderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioRecorderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AudioRecorderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioRecorderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
