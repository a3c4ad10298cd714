/*
 * Hilt modules for MainViewModel: BindsModule puts it into a ViewModel map under its class name,
 * and KeyModule adds that same name to a string set.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to stay equal to the string KeyModule returns, or the two bindings disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.Driver.Main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.Driver.Main.MainViewModel"; }
  }
}
