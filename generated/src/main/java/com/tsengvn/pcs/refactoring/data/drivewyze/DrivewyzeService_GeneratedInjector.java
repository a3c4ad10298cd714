/*
 * Declares an entry point that injects dependencies into an existing DrivewyzeService instance.
 */
package com.tsengvn.pcs.refactoring.data.drivewyze;

public interface DrivewyzeService_GeneratedInjector {
  void injectDrivewyzeService(DrivewyzeService drivewyzeService);
}
