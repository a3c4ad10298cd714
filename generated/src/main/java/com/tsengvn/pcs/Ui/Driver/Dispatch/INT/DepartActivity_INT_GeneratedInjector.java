/*
 * Declares the single injection entry point for DepartActivity_INT.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

public interface DepartActivity_INT_GeneratedInjector {
  void injectDepartActivity_INT(DepartActivity_INT departActivity_INT);
}
