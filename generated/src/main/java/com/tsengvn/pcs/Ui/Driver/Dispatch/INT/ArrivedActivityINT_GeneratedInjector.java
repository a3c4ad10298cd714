/*
 * Declares one method that injects dependencies into a given ArrivedActivityINT.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

public interface ArrivedActivityINT_GeneratedInjector {
  void injectArrivedActivityINT(ArrivedActivityINT arrivedActivityINT);
}
