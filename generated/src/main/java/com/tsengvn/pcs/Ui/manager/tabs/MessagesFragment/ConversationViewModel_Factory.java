/*
 * Supplies ConversationViewModel objects for Dagger. Each get call takes an FmsEventsProducer from
 * the held provider and hands it to newInstance, which runs the constructor. create builds a new
 * factory around a provider, and newInstance serves callers that already have a producer.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import com.tsengvn.pcs.Util.Push.FmsEventsProducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<FmsEventsProducer> fmsEventsProducerProvider;

  public ConversationViewModel_Factory(Provider<FmsEventsProducer> fmsEventsProducerProvider) {
    this.fmsEventsProducerProvider = fmsEventsProducerProvider;
  }

  @Override
  public ConversationViewModel get() {
    return newInstance(fmsEventsProducerProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<FmsEventsProducer> fmsEventsProducerProvider) {
    return new ConversationViewModel_Factory(fmsEventsProducerProvider);
  }

  public static ConversationViewModel newInstance(FmsEventsProducer fmsEventsProducer) {
    return new ConversationViewModel(fmsEventsProducer);
  }
}
