/*
 * Gives typed access to the views of the trip notes layout, and provides static factories that
 * inflate that layout or bind an existing view tree. Among the views are a ViewPager2 for notes, a
 * scrolling pager indicator, two arrow images and a Material FloatingActionButton. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component, and
 * those pass the layout id to ViewDataBinding. A subclass collects the views and hands them to the
 * protected constructor in field order.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

@SuppressWarnings("unchecked")
public abstract class FragmentTripNotesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton add;
    @NonNull
    public final TextView back;
    @NonNull
    public final View bgView;
    @NonNull
    public final ScrollingPagerIndicator indicator;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ViewPager2 notes;

    /**
     * Each argument is stored in the final field of the same name. _localFieldCount goes unchanged
     * to ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected FragmentTripNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton add, TextView back, View bgView,
            ScrollingPagerIndicator indicator, ImageView ivLeft, ImageView ivRight,
            ViewPager2 notes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.back = back;
        this.bgView = bgView;
        this.indicator = indicator;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.notes = notes;
    }

    @NonNull
    public static FragmentTripNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true the result is already a
        // child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_trip_notes and builds the binding mapped to that
        // layout id.
        return ViewDataBinding.<FragmentTripNotesBinding>inflateInternal(inflater, R.layout.fragment_trip_notes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTripNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with null parent and attachToRoot false, so the caller must add the root view
        // to a container.
        return ViewDataBinding.<FragmentTripNotesBinding>inflateInternal(inflater, R.layout.fragment_trip_notes, null, false, component);
    }

    public static FragmentTripNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTripNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows ViewDataBinding.bind's result. Passing the layout id lets the library
        // pick the class built for fragment_trip_notes.
        return (FragmentTripNotesBinding)bind(component, view, R.layout.fragment_trip_notes);
    }
}
