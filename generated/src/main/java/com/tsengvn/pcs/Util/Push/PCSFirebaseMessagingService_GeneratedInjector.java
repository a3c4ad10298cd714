/*
 * Declares the one method a component calls to inject the messaging service.
 */
package com.tsengvn.pcs.Util.Push;

public interface PCSFirebaseMessagingService_GeneratedInjector {
  void injectPCSFirebaseMessagingService(PCSFirebaseMessagingService pcsFirebaseMessagingService);
}
