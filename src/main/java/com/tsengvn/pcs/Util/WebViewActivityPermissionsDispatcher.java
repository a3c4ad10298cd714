/*
 * Opens the image selector of WebViewActivity only when storage read, storage write and camera
 * permissions are all held, and asks for any that are missing first. The activity must pass its
 * permission result here; request code 0 matches the answer, and the selector opens only if every
 * permission was granted.
 */
package com.tsengvn.pcs.Util;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WebViewActivityPermissionsDispatcher {
  private static final int REQUEST_OPENIMAGESELECTOR = 0;

  private static final String[] PERMISSION_OPENIMAGESELECTOR = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private WebViewActivityPermissionsDispatcher() {
  }

  static void openImageSelectorWithCheck(WebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
      target.openImageSelector();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
    }
  }

  static void onRequestPermissionsResult(WebViewActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGESELECTOR:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openImageSelector();
      }
      break;
      default:
      break;
    }
  }
}
