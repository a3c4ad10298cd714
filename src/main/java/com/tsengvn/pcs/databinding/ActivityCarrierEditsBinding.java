/*
 * Holds typed references to the carrier edits layout's views: 33 public fields covering accept and
 * reject buttons, two GraphView charts with RelativeLayout holders, four LinearLayouts, a Toolbar
 * and many text views under a ConstraintLayout root. The inflate overloads create the views from
 * the layout resource and pass the root to bind. bind looks up 32 children by id in alphabetical
 * field order and then builds the object through the private constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming that id, so a partly filled
 * object is never returned.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

public final class ActivityCarrierEditsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object to the public root field as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptEdits;

  /**
   * First of four like-named sets with the prefixes dr, off, on and sb, each made of Bot, Top,
   * TotalEdited and TotalOriginal text views; each is found through an id spelled exactly as its
   * field.
   */
  @NonNull
  public final TextView drBot;

  @NonNull
  public final TextView drTop;

  @NonNull
  public final TextView drTotalEdited;

  @NonNull
  public final TextView drTotalOriginal;

  /**
   * GraphView comes from the GraphView charting library; editedGraph and originalGraph are both
   * required, so a layout lacking either chart fails in bind.
   */
  @NonNull
  public final GraphView editedGraph;

  @NonNull
  public final RelativeLayout editedGraphLayout;

  @NonNull
  public final TextView editedText;

  /**
   * Looked up through R.id.layout_left; the four layout fields take camel-case names from
   * underscore ids, while the other fields match their ids as written.
   */
  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLeftOriginal;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutRightOriginal;

  @NonNull
  public final TextView offBot;

  @NonNull
  public final TextView offTop;

  @NonNull
  public final TextView offTotalEdited;

  @NonNull
  public final TextView offTotalOriginal;

  @NonNull
  public final TextView onBot;

  @NonNull
  public final TextView onTop;

  @NonNull
  public final TextView onTotalEdited;

  @NonNull
  public final TextView onTotalOriginal;

  /**
   * Field and id both use the spelling orginal, as does orginalText, while originalGraph does not;
   * code referring to these views must match each spelling.
   */
  @NonNull
  public final RelativeLayout orginalGraphLayout;

  @NonNull
  public final TextView orginalText;

  @NonNull
  public final GraphView originalGraph;

  @NonNull
  public final Button rejectEdits;

  /**
   * The same ConstraintLayout as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sbBot;

  @NonNull
  public final TextView sbTop;

  @NonNull
  public final TextView sbTotalEdited;

  @NonNull
  public final TextView sbTotalOriginal;

  @NonNull
  public final TextView textLogEntry;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has succeeded; parameters follow rootView in
   * alphabetical field order, and the call at the end of bind passes them in that same order.
   */
  private ActivityCarrierEditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptEdits, @NonNull TextView drBot, @NonNull TextView drTop,
      @NonNull TextView drTotalEdited, @NonNull TextView drTotalOriginal,
      @NonNull GraphView editedGraph, @NonNull RelativeLayout editedGraphLayout,
      @NonNull TextView editedText, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutLeftOriginal, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutRightOriginal, @NonNull TextView offBot, @NonNull TextView offTop,
      @NonNull TextView offTotalEdited, @NonNull TextView offTotalOriginal, @NonNull TextView onBot,
      @NonNull TextView onTop, @NonNull TextView onTotalEdited, @NonNull TextView onTotalOriginal,
      @NonNull RelativeLayout orginalGraphLayout, @NonNull TextView orginalText,
      @NonNull GraphView originalGraph, @NonNull Button rejectEdits,
      @NonNull ConstraintLayout root, @NonNull TextView sbBot, @NonNull TextView sbTop,
      @NonNull TextView sbTotalEdited, @NonNull TextView sbTotalOriginal,
      @NonNull TextView textLogEntry, @NonNull TextView textNotes, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptEdits = acceptEdits;
    this.drBot = drBot;
    this.drTop = drTop;
    this.drTotalEdited = drTotalEdited;
    this.drTotalOriginal = drTotalOriginal;
    this.editedGraph = editedGraph;
    this.editedGraphLayout = editedGraphLayout;
    this.editedText = editedText;
    this.layoutLeft = layoutLeft;
    this.layoutLeftOriginal = layoutLeftOriginal;
    this.layoutRight = layoutRight;
    this.layoutRightOriginal = layoutRightOriginal;
    this.offBot = offBot;
    this.offTop = offTop;
    this.offTotalEdited = offTotalEdited;
    this.offTotalOriginal = offTotalOriginal;
    this.onBot = onBot;
    this.onTop = onTop;
    this.onTotalEdited = onTotalEdited;
    this.onTotalOriginal = onTotalOriginal;
    this.orginalGraphLayout = orginalGraphLayout;
    this.orginalText = orginalText;
    this.originalGraph = originalGraph;
    this.rejectEdits = rejectEdits;
    this.root = root;
    this.sbBot = sbBot;
    this.sbTop = sbTop;
    this.sbTotalEdited = sbTotalEdited;
    this.sbTotalOriginal = sbTotalOriginal;
    this.textLogEntry = textLogEntry;
    this.textNotes = textNotes;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierEditsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierEditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_carrier_edits, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierEditsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.acceptEdits;
      Button acceptEdits = rootView.findViewById(id);
      if (acceptEdits == null) {
        break missingId;
      }

      id = R.id.drBot;
      TextView drBot = rootView.findViewById(id);
      if (drBot == null) {
        break missingId;
      }

      id = R.id.drTop;
      TextView drTop = rootView.findViewById(id);
      if (drTop == null) {
        break missingId;
      }

      id = R.id.drTotalEdited;
      TextView drTotalEdited = rootView.findViewById(id);
      if (drTotalEdited == null) {
        break missingId;
      }

      id = R.id.drTotalOriginal;
      TextView drTotalOriginal = rootView.findViewById(id);
      if (drTotalOriginal == null) {
        break missingId;
      }

      // The implicit cast to GraphView means a view with this id but another class throws
      // ClassCastException here rather than taking the missing-view path.
      id = R.id.editedGraph;
      GraphView editedGraph = rootView.findViewById(id);
      if (editedGraph == null) {
        break missingId;
      }

      id = R.id.editedGraphLayout;
      RelativeLayout editedGraphLayout = rootView.findViewById(id);
      if (editedGraphLayout == null) {
        break missingId;
      }

      id = R.id.editedText;
      TextView editedText = rootView.findViewById(id);
      if (editedText == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_left_original;
      LinearLayout layoutLeftOriginal = rootView.findViewById(id);
      if (layoutLeftOriginal == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_right_original;
      LinearLayout layoutRightOriginal = rootView.findViewById(id);
      if (layoutRightOriginal == null) {
        break missingId;
      }

      id = R.id.offBot;
      TextView offBot = rootView.findViewById(id);
      if (offBot == null) {
        break missingId;
      }

      id = R.id.offTop;
      TextView offTop = rootView.findViewById(id);
      if (offTop == null) {
        break missingId;
      }

      id = R.id.offTotalEdited;
      TextView offTotalEdited = rootView.findViewById(id);
      if (offTotalEdited == null) {
        break missingId;
      }

      id = R.id.offTotalOriginal;
      TextView offTotalOriginal = rootView.findViewById(id);
      if (offTotalOriginal == null) {
        break missingId;
      }

      id = R.id.onBot;
      TextView onBot = rootView.findViewById(id);
      if (onBot == null) {
        break missingId;
      }

      id = R.id.onTop;
      TextView onTop = rootView.findViewById(id);
      if (onTop == null) {
        break missingId;
      }

      id = R.id.onTotalEdited;
      TextView onTotalEdited = rootView.findViewById(id);
      if (onTotalEdited == null) {
        break missingId;
      }

      id = R.id.onTotalOriginal;
      TextView onTotalOriginal = rootView.findViewById(id);
      if (onTotalOriginal == null) {
        break missingId;
      }

      // orginalGraphLayout and orginalText come before originalGraph because g sorts before i;
      // with all three missing, the exception names orginalGraphLayout.
      id = R.id.orginalGraphLayout;
      RelativeLayout orginalGraphLayout = rootView.findViewById(id);
      if (orginalGraphLayout == null) {
        break missingId;
      }

      id = R.id.orginalText;
      TextView orginalText = rootView.findViewById(id);
      if (orginalText == null) {
        break missingId;
      }

      id = R.id.originalGraph;
      GraphView originalGraph = rootView.findViewById(id);
      if (originalGraph == null) {
        break missingId;
      }

      id = R.id.rejectEdits;
      Button rejectEdits = rootView.findViewById(id);
      if (rejectEdits == null) {
        break missingId;
      }

      // No lookup and no null check: root is the bound view, so this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sbBot;
      TextView sbBot = rootView.findViewById(id);
      if (sbBot == null) {
        break missingId;
      }

      id = R.id.sbTop;
      TextView sbTop = rootView.findViewById(id);
      if (sbTop == null) {
        break missingId;
      }

      id = R.id.sbTotalEdited;
      TextView sbTotalEdited = rootView.findViewById(id);
      if (sbTotalEdited == null) {
        break missingId;
      }

      id = R.id.sbTotalOriginal;
      TextView sbTotalOriginal = rootView.findViewById(id);
      if (sbTotalOriginal == null) {
        break missingId;
      }

      id = R.id.textLogEntry;
      TextView textLogEntry = rootView.findViewById(id);
      if (textLogEntry == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = rootView.findViewById(id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 32 lookups are non-null; rootView is cast a second time for the
      // private field.
      return new ActivityCarrierEditsBinding((ConstraintLayout) rootView, acceptEdits, drBot,
          drTop, drTotalEdited, drTotalOriginal, editedGraph, editedGraphLayout, editedText,
          layoutLeft, layoutLeftOriginal, layoutRight, layoutRightOriginal, offBot, offTop,
          offTotalEdited, offTotalOriginal, onBot, onTop, onTotalEdited, onTotalOriginal,
          orginalGraphLayout, orginalText, originalGraph, rejectEdits, root, sbBot, sbTop,
          sbTotalEdited, sbTotalOriginal, textLogEntry, textNotes, textTitle, toolbar);
    }
    // Resolves the id to its full package:type/entry resource name for the message; only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
