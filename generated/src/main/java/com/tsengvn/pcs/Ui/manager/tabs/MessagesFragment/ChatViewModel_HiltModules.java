/*
 * Registers ChatViewModel with Hilt under its fully qualified class name. BindsModule binds it
 * into a map of ViewModel keyed by that name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatViewModel";
    }
  }
}
