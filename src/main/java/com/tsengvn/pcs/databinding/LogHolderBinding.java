/*
 * Binds a log-holder layout rooted at a ConstraintLayout. It exposes a GraphView, a CardView,
 * label and total TextViews, several container layouts, and a nested BottomSheetEldBinding for the
 * view found under bottomSheetELD. inflate produces the detached root, optionally attaches it,
 * then calls bind. bind looks up each id in order. For bottomSheetELD it finds the view and then
 * calls BottomSheetEldBinding.bind on it, and any exception from that call leaves this bind.
 * logHolderBackground is not looked up; it is the root itself, so it and getRoot return the same
 * object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

public final class LogHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding rather than a view. The views inside it are reached through that
   * nested binding, which was bound against the view found under R.id.bottomSheetELD.
   */
  @NonNull
  public final BottomSheetEldBinding bottomSheetELD;

  @NonNull
  public final TextView drLabel;

  @NonNull
  public final TextView drTotalOriginal;

  @NonNull
  public final GraphView graphView;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRightOriginal;

  @NonNull
  public final CardView logCardView;

  /**
   * This is the same object as rootView, exposed publicly as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout logHolderBackground;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final TextView offTotalOriginal;

  @NonNull
  public final TextView onLabel;

  @NonNull
  public final TextView onTotalOriginal;

  @NonNull
  public final TextView sbLabel;

  @NonNull
  public final TextView sbTotalOriginal;

  @NonNull
  public final RelativeLayout smallGraphLayout;

  private LogHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetEldBinding bottomSheetELD, @NonNull TextView drLabel,
      @NonNull TextView drTotalOriginal, @NonNull GraphView graphView,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRightOriginal,
      @NonNull CardView logCardView, @NonNull ConstraintLayout logHolderBackground,
      @NonNull TextView offLabel, @NonNull TextView offTotalOriginal, @NonNull TextView onLabel,
      @NonNull TextView onTotalOriginal, @NonNull TextView sbLabel,
      @NonNull TextView sbTotalOriginal, @NonNull RelativeLayout smallGraphLayout) {
    this.rootView = rootView;
    this.bottomSheetELD = bottomSheetELD;
    this.drLabel = drLabel;
    this.drTotalOriginal = drTotalOriginal;
    this.graphView = graphView;
    this.layoutLeft = layoutLeft;
    this.layoutRightOriginal = layoutRightOriginal;
    this.logCardView = logCardView;
    this.logHolderBackground = logHolderBackground;
    this.offLabel = offLabel;
    this.offTotalOriginal = offTotalOriginal;
    this.onLabel = onLabel;
    this.onTotalOriginal = onTotalOriginal;
    this.sbLabel = sbLabel;
    this.sbTotalOriginal = sbTotalOriginal;
    this.smallGraphLayout = smallGraphLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the layout root rather than parent, which is
    // what bind and its ConstraintLayout casts expect.
    View root = inflater.inflate(R.layout.log_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogHolderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomSheetELD;
      // Only presence is checked here, so the view is kept as a plain View and its contents are
      // handled by the nested bind.
      View bottomSheetELD = rootView.findViewById(id);
      if (bottomSheetELD == null) {
        break missingId;
      }
      // The nested bind runs before the remaining twelve lookups. Any exception it throws exits
      // this method before drLabel or any later id is checked.
      BottomSheetEldBinding binding_bottomSheetELD = BottomSheetEldBinding.bind(bottomSheetELD);

      id = R.id.drLabel;
      TextView drLabel = rootView.findViewById(id);
      if (drLabel == null) {
        break missingId;
      }

      id = R.id.drTotalOriginal;
      TextView drTotalOriginal = rootView.findViewById(id);
      if (drTotalOriginal == null) {
        break missingId;
      }

      id = R.id.graphView;
      GraphView graphView = rootView.findViewById(id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right_original;
      LinearLayout layoutRightOriginal = rootView.findViewById(id);
      if (layoutRightOriginal == null) {
        break missingId;
      }

      id = R.id.logCardView;
      CardView logCardView = rootView.findViewById(id);
      if (logCardView == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root itself is taken. If rootView is not a
      // ConstraintLayout, ClassCastException is thrown at this point, after the first seven
      // lookups and the nested bind have succeeded, instead of the missing-view message.
      ConstraintLayout logHolderBackground = (ConstraintLayout) rootView;

      id = R.id.offLabel;
      TextView offLabel = rootView.findViewById(id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.offTotalOriginal;
      TextView offTotalOriginal = rootView.findViewById(id);
      if (offTotalOriginal == null) {
        break missingId;
      }

      id = R.id.onLabel;
      TextView onLabel = rootView.findViewById(id);
      if (onLabel == null) {
        break missingId;
      }

      id = R.id.onTotalOriginal;
      TextView onTotalOriginal = rootView.findViewById(id);
      if (onTotalOriginal == null) {
        break missingId;
      }

      id = R.id.sbLabel;
      TextView sbLabel = rootView.findViewById(id);
      if (sbLabel == null) {
        break missingId;
      }

      id = R.id.sbTotalOriginal;
      TextView sbTotalOriginal = rootView.findViewById(id);
      if (sbTotalOriginal == null) {
        break missingId;
      }

      // smallGraphLayout is the fourteenth and last lookup. If it is absent, id holds
      // R.id.smallGraphLayout and only that id is named, even though every earlier lookup
      // succeeded.
      id = R.id.smallGraphLayout;
      RelativeLayout smallGraphLayout = rootView.findViewById(id);
      if (smallGraphLayout == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the view found for bottomSheetELD,
      // and it receives the root twice, once as rootView and once as logHolderBackground.
      return new LogHolderBinding((ConstraintLayout) rootView, binding_bottomSheetELD, drLabel,
          drTotalOriginal, graphView, layoutLeft, layoutRightOriginal, logCardView,
          logHolderBackground, offLabel, offTotalOriginal, onLabel, onTotalOriginal, sbLabel,
          sbTotalOriginal, smallGraphLayout);
    }
    // Only the first absent id reaches the message. Later ids are never tried once a break leaves
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
