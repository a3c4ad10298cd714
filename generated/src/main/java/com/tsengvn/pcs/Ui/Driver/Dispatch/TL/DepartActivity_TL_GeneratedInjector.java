/*
 * Declares the method Hilt calls to inject fields into DepartActivity_TL.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

public interface DepartActivity_TL_GeneratedInjector {
  void injectDepartActivity_TL(DepartActivity_TL departActivity_TL);
}
