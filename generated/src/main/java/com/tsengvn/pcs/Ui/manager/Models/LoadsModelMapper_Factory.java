/*
 * Creates LoadsModelMapper objects, which need no dependencies. create returns one shared, lazily
 * built factory, while get and newInstance construct a new mapper on every call.
 */
package com.tsengvn.pcs.ui.manager.Models;

import dagger.internal.Factory;

public final class LoadsModelMapper_Factory implements Factory<LoadsModelMapper> {
  @Override
  public LoadsModelMapper get() {
    return newInstance();
  }

  public static LoadsModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadsModelMapper newInstance() {
    return new LoadsModelMapper();
  }

  private static final class InstanceHolder {
    private static final LoadsModelMapper_Factory INSTANCE = new LoadsModelMapper_Factory();
  }
}
