/*
 * Declares the single method through which a component fills the injected fields of a LoadDetails.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface LoadDetails_GeneratedInjector {
  void injectLoadDetails(LoadDetails loadDetails);
}
