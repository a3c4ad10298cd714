/*
 * Callback carrying a load id, three earnings strings and a saved flag.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface DriverPayFragmentCallback {
    void driverPayFragmentCallBack(int LoadID, String TeamDrv1Earn, String TeamDrv2Earn, String TeamDrv3Earn, boolean isSaved);
}
