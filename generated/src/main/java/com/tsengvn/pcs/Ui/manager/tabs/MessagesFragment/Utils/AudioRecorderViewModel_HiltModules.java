/*
 * Registers AudioRecorderViewModel with Hilt under its fully qualified class name. BindsModule
 * binds the view model into a map of ViewModel keyed by that name, and KeyModule adds the same
 * name to a set of strings, so both collections carry the class.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioRecorderViewModel_HiltModules {
  private AudioRecorderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.AudioRecorderViewModel")
    public abstract ViewModel binds(AudioRecorderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.AudioRecorderViewModel";
    }
  }
}
