/*
 * Declares the method a Hilt component implements to inject ListFrag fields.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment;

public interface ListFrag_GeneratedInjector {
  void injectListFrag(ListFrag listFrag);
}
