/*
 * Declares the method Hilt calls to inject fields into DepartActivity_LTL.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

public interface DepartActivity_LTL_GeneratedInjector {
  void injectDepartActivity_LTL(DepartActivity_LTL departActivity_LTL);
}
