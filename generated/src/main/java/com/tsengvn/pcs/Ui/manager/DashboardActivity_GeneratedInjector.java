/*
 * Declares the method a Hilt component implements to inject DashboardActivity fields.
 */
package com.tsengvn.pcs.ui.manager;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
