package com.tsengvn.pcs.ui.Login;

/**
 * Injector for {@link com.tsengvn.pcs.ui.Login.LoginActivity}.
 */
public interface LoginActivity_GeneratedInjector {
  /**
   * Fills the injected fields of the given LoginActivity.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
