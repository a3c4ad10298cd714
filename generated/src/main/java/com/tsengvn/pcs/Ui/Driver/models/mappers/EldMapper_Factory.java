/*
 * Dagger factory for EldMapper, which needs no dependencies, served through one shared factory
 * instance.
 */
package com.tsengvn.pcs.ui.Driver.models.mappers;

import dagger.internal.Factory;

public final class EldMapper_Factory implements Factory<EldMapper> {
  @Override
  public EldMapper get() {
    return newInstance();
  }

  public static EldMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EldMapper newInstance() {
    return new EldMapper();
  }

  /**
   * The nested holder creates that factory instance only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final EldMapper_Factory INSTANCE = new EldMapper_Factory();
  }
}
