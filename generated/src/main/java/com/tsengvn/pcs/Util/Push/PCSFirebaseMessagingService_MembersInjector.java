/*
 * Fills the fmsEventsProducer field of an already constructed PCSFirebaseMessagingService:
 * injectMembers pulls one FmsEventsProducer from the provider per call and writes it through the
 * static injectFmsEventsProducer, which callers holding a producer can also use directly.
 */
package com.tsengvn.pcs.Util.Push;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PCSFirebaseMessagingService_MembersInjector implements MembersInjector<PCSFirebaseMessagingService> {
  private final Provider<FmsEventsProducer> fmsEventsProducerProvider;

  public PCSFirebaseMessagingService_MembersInjector(
      Provider<FmsEventsProducer> fmsEventsProducerProvider) {
    this.fmsEventsProducerProvider = fmsEventsProducerProvider;
  }

  public static MembersInjector<PCSFirebaseMessagingService> create(
      Provider<FmsEventsProducer> fmsEventsProducerProvider) {
    return new PCSFirebaseMessagingService_MembersInjector(fmsEventsProducerProvider);
  }

  @Override
  public void injectMembers(PCSFirebaseMessagingService instance) {
    injectFmsEventsProducer(instance, fmsEventsProducerProvider.get());
  }

  public static void injectFmsEventsProducer(PCSFirebaseMessagingService instance,
      FmsEventsProducer fmsEventsProducer) {
    // The field is assigned directly, so it cannot be private in the service class; a later
    // injectMembers call replaces whatever value an earlier call stored.
    instance.fmsEventsProducer = fmsEventsProducer;
  }
}
