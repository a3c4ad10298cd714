/*
 * Declares the hook Hilt calls to inject dependencies into UploadActivity.
 */
package com.tsengvn.pcs.ui.Driver.Camera;

public interface UploadActivity_GeneratedInjector {
  void injectUploadActivity(UploadActivity uploadActivity);
}
