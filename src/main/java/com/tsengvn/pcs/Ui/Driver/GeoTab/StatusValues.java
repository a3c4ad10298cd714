/*
 * Groups three bindable string holders, status, oldStatus and statusPosition, that bound views can
 * observe; each holds null until set.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import androidx.databinding.ObservableField;

public class StatusValues {

    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> oldStatus = new ObservableField<>();
    public final ObservableField<String> statusPosition = new ObservableField<>();

}
