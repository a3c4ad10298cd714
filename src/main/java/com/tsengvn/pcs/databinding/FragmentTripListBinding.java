/*
 * Exposes the views of the trip list layout as typed final fields, and offers static factories
 * that either inflate that layout or bind a view tree that is already inflated. The inflate and
 * bind overloads that take no component forward to the deprecated overloads, passing
 * DataBindingUtil's default component; those hand the layout id to ViewDataBinding, which builds
 * the concrete subclass. That subclass looks up the views and passes them into the protected
 * constructor. Two fields are bindings of included layouts rather than plain views, so their own
 * views are reached through them.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTripListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabUp;
    @NonNull
    public final LayoutTripFiltersBinding includeFilters;
    @NonNull
    public final LayoutSearchWithFiltersBinding includeSearch;
    @NonNull
    public final RecyclerView rvTrip;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only a subclass calls this, with every view already looked up. Because the fields are final,
     * the set of views is fixed for the binding's life. _localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected FragmentTripListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fabUp, LayoutTripFiltersBinding includeFilters,
            LayoutSearchWithFiltersBinding includeSearch, RecyclerView rvTrip,
            ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabUp = fabUp;
        this.includeFilters = includeFilters;
        this.includeSearch = includeSearch;
        this.rvTrip = rvTrip;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters registered there apply. attachToRoot
        // keeps its LayoutInflater meaning: when it is true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes inflateInternal inflate fragment_trip_list and return the binding
        // class registered for that layout.
        return ViewDataBinding.<FragmentTripListBinding>inflateInternal(inflater, R.layout.fragment_trip_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches. The root's layout params are therefore not
        // resolved against any container.
        return ViewDataBinding.<FragmentTripListBinding>inflateInternal(inflater, R.layout.fragment_trip_list, null, false, component);
    }

    public static FragmentTripListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTripListBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type for the view's layout, so the cast narrows
        // it. A view inflated from a different layout cannot produce this class.
        return (FragmentTripListBinding)bind(component, view, R.layout.fragment_trip_list);
    }
}
