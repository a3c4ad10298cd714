/*
 * Registers ConversationViewModel with Hilt using its fully qualified class name as the key.
 * BindsModule places the view model into a map of ViewModel under that key, and KeyModule
 * contributes the identical name to a set of strings.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversationViewModel_HiltModules {
  private ConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationViewModel")
    public abstract ViewModel binds(ConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationViewModel";
    }
  }
}
