/*
 * Sets a FingerPrintDialog's fingerService field by getting one FingerPrintService from its
 * provider and assigning it through a static setter.
 */
package com.tsengvn.pcs.ui.Login.finger;

import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerPrintDialog_MembersInjector implements MembersInjector<FingerPrintDialog> {
  private final Provider<FingerPrintService> fingerServiceProvider;

  public FingerPrintDialog_MembersInjector(Provider<FingerPrintService> fingerServiceProvider) {
    this.fingerServiceProvider = fingerServiceProvider;
  }

  public static MembersInjector<FingerPrintDialog> create(
      Provider<FingerPrintService> fingerServiceProvider) {
    return new FingerPrintDialog_MembersInjector(fingerServiceProvider);
  }

  @Override
  public void injectMembers(FingerPrintDialog instance) {
    // The provider is asked on every injection, so each dialog gets whatever instance the provider
    // returns at that moment.
    injectFingerService(instance, fingerServiceProvider.get());
  }

  public static void injectFingerService(FingerPrintDialog instance,
      FingerPrintService fingerService) {
    instance.fingerService = fingerService;
  }
}
