/*
 * Exposes the views of the truck list layout as typed final fields, and offers static factories
 * that either inflate that layout or bind a view tree that is already inflated. Besides plain
 * views such as a ConstraintLayout, a RecyclerView, a shimmer placeholder and a swipe refresh
 * container, two fields are bindings of included layouts: a truck filter panel and a search bar.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which pass the layout id to ViewDataBinding. A subclass supplies the looked-up views
 * through the protected constructor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTruckListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout baseLayout;
    @NonNull
    public final FloatingActionButton fabUp;
    @NonNull
    public final LayoutTruckFiltersBinding includeFilters;
    @NonNull
    public final LayoutSearchWithFiltersBinding includeSearch;
    @NonNull
    public final RecyclerView rvTruck;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes the views in the same order as the fields and assigns each once. The two
     * included-layout bindings arrive already built, so their inner views are reached through
     * them. _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentTruckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout baseLayout, FloatingActionButton fabUp,
            LayoutTruckFiltersBinding includeFilters, LayoutSearchWithFiltersBinding includeSearch,
            RecyclerView rvTruck, ShimmerFrameLayout shimmerLayout,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.fabUp = fabUp;
        this.includeFilters = includeFilters;
        this.includeSearch = includeSearch;
        this.rvTruck = rvTruck;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentTruckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters registered there apply. When
        // attachToRoot is true the inflated tree becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTruckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_truck_list and returns the binding mapped to that
        // layout id.
        return ViewDataBinding.<FragmentTruckListBinding>inflateInternal(inflater, R.layout.fragment_truck_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTruckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTruckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with null parent and attachToRoot false. The root's layout params are not
        // resolved against any container, and the caller must attach the view.
        return ViewDataBinding.<FragmentTruckListBinding>inflateInternal(inflater, R.layout.fragment_truck_list, null, false, component);
    }

    public static FragmentTruckListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTruckListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding that ViewDataBinding.bind returns. A view from a
        // different layout cannot yield this class.
        return (FragmentTruckListBinding)bind(component, view, R.layout.fragment_truck_list);
    }
}
