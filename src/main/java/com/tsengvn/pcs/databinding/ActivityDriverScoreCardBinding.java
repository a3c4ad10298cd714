/*
 * Binds the activity_driver_score_card layout to typed fields: a LinearLayout root plus two
 * CardViews, a GraphView, a ScrollingPagerIndicator, a RecyclerView, a ShimmerFrameLayout and a
 * toolbar. inflate creates the tree and passes it to bind. bind fetches each child by id and
 * builds the instance only when all seven are present. The fields are final, so a binding stays
 * tied to the tree it was built from; a new tree needs a new instance.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityDriverScoreCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardStops;

    @NonNull
    public final GraphView graph;

    @NonNull
    public final CardView graphCard;

    @NonNull
    public final ScrollingPagerIndicator indicatorStops;

    @NonNull
    public final RecyclerView rvMonths;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDriverScoreCardBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardStops, @NonNull GraphView graph, @NonNull CardView graphCard,
            @NonNull ScrollingPagerIndicator indicatorStops, @NonNull RecyclerView rvMonths,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cardStops = cardStops;
        this.graph = graph;
        this.graphCard = graphCard;
        this.indicatorStops = indicatorStops;
        this.rvMonths = rvMonths;
        this.shimmerViewContainer = shimmerViewContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the returned root stays detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached from the parent. The optional addView below is the only
        // place it joins a container, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_driver_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverScoreCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.card_stops;
            // findViewById searches rootView itself and all its descendants, so a child nested at
            // any depth is found. For an id used more than once in the tree, only one view is
            // returned.
            CardView cardStops = rootView.findViewById(id);
            if (cardStops == null) {
                break missingId;
            }

            id = R.id.graph;
            GraphView graph = rootView.findViewById(id);
            if (graph == null) {
                break missingId;
            }

            id = R.id.graphCard;
            CardView graphCard = rootView.findViewById(id);
            if (graphCard == null) {
                break missingId;
            }

            id = R.id.indicator_stops;
            ScrollingPagerIndicator indicatorStops = rootView.findViewById(id);
            if (indicatorStops == null) {
                break missingId;
            }

            id = R.id.rv_months;
            // Worked case: if rv_months is missing, cardStops, graph, graphCard and indicatorStops
            // are found and then discarded, and the break leaves id equal to R.id.rv_months.
            RecyclerView rvMonths = rootView.findViewById(id);
            if (rvMonths == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // R.id.toolbar is one app-wide int shared by every layout with that name. Because the
            // search is limited to this tree, only the toolbar inside it can match.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. It runs only after all seven lookups succeed,
            // so a wrong root class surfaces as ClassCastException rather than the missing-id
            // message.
            return new ActivityDriverScoreCardBinding((LinearLayout) rootView, cardStops, graph,
                    graphCard, indicatorStops, rvMonths, shimmerViewContainer, toolbar);
        }
        // Builds the message from the last id assigned before the break, in its package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
