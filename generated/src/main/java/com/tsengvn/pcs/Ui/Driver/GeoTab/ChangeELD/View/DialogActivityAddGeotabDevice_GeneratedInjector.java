/*
 * Declares one method that injects dependencies into a DialogActivityAddGeotabDevice instance.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View;

public interface DialogActivityAddGeotabDevice_GeneratedInjector {
  void injectDialogActivityAddGeotabDevice(
      DialogActivityAddGeotabDevice dialogActivityAddGeotabDevice);
}
