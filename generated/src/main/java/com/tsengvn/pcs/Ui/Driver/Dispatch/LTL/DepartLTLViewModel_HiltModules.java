/*
 * Hilt modules for DepartLTLViewModel: BindsModule puts it into a ViewModel map under its class
 * name, and KeyModule adds that same name to a string set.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepartLTLViewModel_HiltModules {
  private DepartLTLViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to stay equal to the string KeyModule returns, or the key set and the map fall
     * out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.Driver.Dispatch.LTL.DepartLTLViewModel")
    public abstract ViewModel binds(DepartLTLViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.Driver.Dispatch.LTL.DepartLTLViewModel"; }
  }
}
