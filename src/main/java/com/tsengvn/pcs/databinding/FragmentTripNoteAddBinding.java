/*
 * Holds typed references to the eleven views of the trip note add layout: text views, two buttons,
 * two dividers, an edit field, a calendar icon and a progress bar. Static factories either inflate
 * that layout or bind a view tree that is already inflated. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads. Those hand the layout id
 * to ViewDataBinding, which creates the matching binding. The class is abstract with a protected
 * constructor, so a subclass must look up the views and supply them.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTripNoteAddBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final View bgView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatEditText etNote;
    @NonNull
    public final ImageView ivCalendar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvDate;

    /**
     * Takes the views in the same order as the fields and assigns each once. Because they are
     * final, callers may cache them for the binding's lifetime. _localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected FragmentTripNoteAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView back, View bgView, Button btnCancel, Button btnSave, View divider1, View divider2,
            AppCompatEditText etNote, ImageView ivCalendar, ProgressBar progress, TextView tvAction,
            TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bgView = bgView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.etNote = etNote;
        this.ivCalendar = ivCalendar;
        this.progress = progress;
        this.tvAction = tvAction;
        this.tvDate = tvDate;
    }

    @NonNull
    public static FragmentTripNoteAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
        // added to root. When it is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripNoteAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_trip_note_add and returns the binding registered for
        // that layout id, typed by the explicit type argument.
        return ViewDataBinding.<FragmentTripNoteAddBinding>inflateInternal(inflater, R.layout.fragment_trip_note_add, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTripNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripNoteAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, for callers that add the returned root view
        // themselves.
        return ViewDataBinding.<FragmentTripNoteAddBinding>inflateInternal(inflater, R.layout.fragment_trip_note_add, null, false, component);
    }

    public static FragmentTripNoteAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTripNoteAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base binding that ViewDataBinding.bind returns. The layout id passed here
        // must match the layout the view came from.
        return (FragmentTripNoteAddBinding)bind(component, view, R.layout.fragment_trip_note_add);
    }
}
