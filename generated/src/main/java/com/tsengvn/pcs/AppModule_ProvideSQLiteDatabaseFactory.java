/*
 * Yields the SQLiteDBHandler for injection by calling AppModule.provideSQLiteDatabase with the
 * Context from appProvider. Because get() calls the module each time, whether callers share one
 * handler depends on what provideSQLiteDatabase returns.
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.Util.SQLiteDBHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSQLiteDatabaseFactory implements Factory<SQLiteDBHandler> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideSQLiteDatabaseFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SQLiteDBHandler get() {
    return provideSQLiteDatabase(module, appProvider.get());
  }

  public static AppModule_ProvideSQLiteDatabaseFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideSQLiteDatabaseFactory(module, appProvider);
  }

  public static SQLiteDBHandler provideSQLiteDatabase(AppModule instance, Context app) {
    // Fails fast with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSQLiteDatabase(app));
  }
}
