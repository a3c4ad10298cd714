/*
 * Callback carrying one integer; DVIRBottomSheet shows it in tv_Selected.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR;

public interface SelectedListCallback {
    void callbackCall(int number);
}
