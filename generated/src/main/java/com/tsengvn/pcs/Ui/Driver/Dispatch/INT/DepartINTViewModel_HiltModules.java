/*
 * Registers DepartINTViewModel with Hilt's ViewModel lookup. BindsModule maps the class name to
 * the view model as a ViewModel, and KeyModule contributes that same name string to a set.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepartINTViewModel_HiltModules {
  private DepartINTViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.Driver.Dispatch.INT.DepartINTViewModel")
    public abstract ViewModel binds(DepartINTViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey on binds; the two must change together.
      return "com.tsengvn.pcs.ui.Driver.Dispatch.INT.DepartINTViewModel";
    }
  }
}
