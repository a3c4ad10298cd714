/*
 * Gives typed access to the views of the fragment_add_status layout, so screen code can reach them
 * without looking each one up again. inflate builds the view tree and passes it to bind, which
 * looks up each required id in a fixed order. bind stops at the first id it cannot find; when
 * every id is found, it hands all the views to the private constructor. The object keeps only
 * these final references. It holds no other state and needs no calls in any set order after it is
 * built.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * getRoot returns the top LinearLayout, and every other public field is a view found inside that
 * tree.
 */
public final class FragmentAddStatusBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a view of another type fails with
   * ClassCastException and not with the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ConstraintLayout drButton;

  @NonNull
  public final TextView drLabel;

  @NonNull
  public final TextView drTotalOriginal;

  /**
   * The chart view comes from the GraphView library. It is found and stored like any other widget,
   * and this class does no chart setup.
   */
  @NonNull
  public final GraphView graphView;

  @NonNull
  public final ImageView insertSaveButton;

  @NonNull
  public final TextView latitudeTV;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRightOriginal;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CardView logCardView;

  @NonNull
  public final TextView longTV;

  @NonNull
  public final TextView newCityTV;

  @NonNull
  public final TextView newStateTV;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView notesHint;

  @NonNull
  public final ConstraintLayout offButton;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final TextView offTotalOriginal;

  @NonNull
  public final ConstraintLayout onButton;

  @NonNull
  public final TextView onLabel;

  @NonNull
  public final TextView onTotalOriginal;

  @NonNull
  public final ConstraintLayout pcButton;

  @NonNull
  public final ConstraintLayout sbButton;

  @NonNull
  public final TextView sbLabel;

  @NonNull
  public final TextView sbTotalOriginal;

  @NonNull
  public final RelativeLayout smallGraphLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final ConstraintLayout ymButton;

  private FragmentAddStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ConstraintLayout drButton, @NonNull TextView drLabel,
      @NonNull TextView drTotalOriginal, @NonNull GraphView graphView,
      @NonNull ImageView insertSaveButton, @NonNull TextView latitudeTV,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRightOriginal, @NonNull LinearLayout locationLayout,
      @NonNull CardView logCardView, @NonNull TextView longTV, @NonNull TextView newCityTV,
      @NonNull TextView newStateTV, @NonNull LinearLayout noteLayout, @NonNull TextView notesHint,
      @NonNull ConstraintLayout offButton, @NonNull TextView offLabel,
      @NonNull TextView offTotalOriginal, @NonNull ConstraintLayout onButton,
      @NonNull TextView onLabel, @NonNull TextView onTotalOriginal,
      @NonNull ConstraintLayout pcButton, @NonNull ConstraintLayout sbButton,
      @NonNull TextView sbLabel, @NonNull TextView sbTotalOriginal,
      @NonNull RelativeLayout smallGraphLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvCurrentTime, @NonNull ConstraintLayout ymButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.drButton = drButton;
    this.drLabel = drLabel;
    this.drTotalOriginal = drTotalOriginal;
    this.graphView = graphView;
    this.insertSaveButton = insertSaveButton;
    this.latitudeTV = latitudeTV;
    this.layoutBottom = layoutBottom;
    this.layoutLeft = layoutLeft;
    this.layoutRightOriginal = layoutRightOriginal;
    this.locationLayout = locationLayout;
    this.logCardView = logCardView;
    this.longTV = longTV;
    this.newCityTV = newCityTV;
    this.newStateTV = newStateTV;
    this.noteLayout = noteLayout;
    this.notesHint = notesHint;
    this.offButton = offButton;
    this.offLabel = offLabel;
    this.offTotalOriginal = offTotalOriginal;
    this.onButton = onButton;
    this.onLabel = onLabel;
    this.onTotalOriginal = onTotalOriginal;
    this.pcButton = pcButton;
    this.sbButton = sbButton;
    this.sbLabel = sbLabel;
    this.sbTotalOriginal = sbTotalOriginal;
    this.smallGraphLayout = smallGraphLayout;
    this.timeLayout = timeLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.ymButton = ymButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent is used only to build the root's layout
    // params. When LayoutInflater attaches, it returns the parent, not the inflated view.
    // Attaching separately keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_add_status, parent, false);
    // If attachToParent is true, parent must not be null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStatusBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the remaining lookups and
    // the return, and control falls through to the error below.
    missingId: {
      id = R.id.btnBack;
      // findViewById checks rootView and then its descendants, and returns the first match. If the
      // matching view is not a LinearLayout, the assignment throws ClassCastException.
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btnBack is found but dr_button is not, the break happens while id equals
      // R.id.dr_button, and the message names that entry.
      id = R.id.dr_button;
      ConstraintLayout drButton = rootView.findViewById(id);
      if (drButton == null) {
        break missingId;
      }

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

      id = R.id.insertSaveButton;
      ImageView insertSaveButton = rootView.findViewById(id);
      if (insertSaveButton == null) {
        break missingId;
      }

      id = R.id.latitudeTV;
      TextView latitudeTV = rootView.findViewById(id);
      if (latitudeTV == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Layout ids in snake case map to camel-case fields, so layout_left becomes layoutLeft.
      // Search the layout for the id string, not the field name.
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

      id = R.id.location_layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.logCardView;
      CardView logCardView = rootView.findViewById(id);
      if (logCardView == null) {
        break missingId;
      }

      id = R.id.longTV;
      TextView longTV = rootView.findViewById(id);
      if (longTV == null) {
        break missingId;
      }

      id = R.id.newCityTV;
      TextView newCityTV = rootView.findViewById(id);
      if (newCityTV == null) {
        break missingId;
      }

      id = R.id.newStateTV;
      TextView newStateTV = rootView.findViewById(id);
      if (newStateTV == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.notes_hint;
      TextView notesHint = rootView.findViewById(id);
      if (notesHint == null) {
        break missingId;
      }

      id = R.id.off_button;
      ConstraintLayout offButton = rootView.findViewById(id);
      if (offButton == null) {
        break missingId;
      }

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

      id = R.id.on_button;
      ConstraintLayout onButton = rootView.findViewById(id);
      if (onButton == null) {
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

      id = R.id.pc_button;
      ConstraintLayout pcButton = rootView.findViewById(id);
      if (pcButton == null) {
        break missingId;
      }

      id = R.id.sb_button;
      ConstraintLayout sbButton = rootView.findViewById(id);
      if (sbButton == null) {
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

      id = R.id.smallGraphLayout;
      RelativeLayout smallGraphLayout = rootView.findViewById(id);
      if (smallGraphLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.ym_button;
      ConstraintLayout ymButton = rootView.findViewById(id);
      if (ymButton == null) {
        break missingId;
      }

      // Reaching this line means all 31 lookups succeeded. Renaming or removing any of these ids
      // in the layout turns this path into the exception below.
      return new FragmentAddStatusBinding((LinearLayout) rootView, btnBack, drButton, drLabel,
          drTotalOriginal, graphView, insertSaveButton, latitudeTV, layoutBottom, layoutLeft,
          layoutRightOriginal, locationLayout, logCardView, longTV, newCityTV, newStateTV,
          noteLayout, notesHint, offButton, offLabel, offTotalOriginal, onButton, onLabel,
          onTotalOriginal, pcButton, sbButton, sbLabel, sbTotalOriginal, smallGraphLayout,
          timeLayout, tvCurrentTime, ymButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The screen cannot be built without every listed view, so a missing one fails at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
