/*
 * Produces FmsEventsProducer instances for the dependency graph by calling
 * AppModule.provideFCMEventsProducer, which takes no arguments, so the factory holds only the
 * module.
 */
package com.tsengvn.pcs;

import com.tsengvn.pcs.Util.Push.FmsEventsProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFCMEventsProducerFactory implements Factory<FmsEventsProducer> {
  private final AppModule module;

  public AppModule_ProvideFCMEventsProducerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FmsEventsProducer get() {
    return provideFCMEventsProducer(module);
  }

  public static AppModule_ProvideFCMEventsProducerFactory create(AppModule module) {
    return new AppModule_ProvideFCMEventsProducerFactory(module);
  }

  public static FmsEventsProducer provideFCMEventsProducer(AppModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning it;
    // nothing is cached here, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideFCMEventsProducer());
  }
}
