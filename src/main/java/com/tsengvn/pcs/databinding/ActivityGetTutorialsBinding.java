/*
 * Builds typed references to the views of the tutorials layout, whose top view is a
 * ConstraintLayout. The inflate overloads create the tree from R.layout.activity_get_tutorials and
 * pass it to bind. bind fetches twelve views by ID, including two RadioButtons, a VideoView, a
 * FloatingSearchView and a SegmentedGroup. It stops with an exception at the first one that is
 * missing. Only when every lookup succeeds does it call the private constructor, so every public
 * field of an instance is a non-null view.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.tsengvn.pcs.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityGetTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton allVideosButton;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final ImageView languageButton;

  @NonNull
  public final LinearLayout layoutLoadNumDocType;

  @NonNull
  public final LinearLayout linearLayoutSegHolder;

  @NonNull
  public final ScrollView logViewLayout;

  @NonNull
  public final RadioButton searchButton;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final TextView textLogEntry;

  @NonNull
  public final LinearLayout timeClockLog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView2;

  /**
   * Private, so instances come only from bind with all twelve views already found.
   */
  private ActivityGetTutorialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton allVideosButton, @NonNull FloatingSearchView floatingSearchView,
      @NonNull ImageView languageButton, @NonNull LinearLayout layoutLoadNumDocType,
      @NonNull LinearLayout linearLayoutSegHolder, @NonNull ScrollView logViewLayout,
      @NonNull RadioButton searchButton, @NonNull SegmentedGroup segmentedGroup,
      @NonNull TextView textLogEntry, @NonNull LinearLayout timeClockLog,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView2) {
    this.rootView = rootView;
    this.allVideosButton = allVideosButton;
    this.floatingSearchView = floatingSearchView;
    this.languageButton = languageButton;
    this.layoutLoadNumDocType = layoutLoadNumDocType;
    this.linearLayoutSegHolder = linearLayoutSegHolder;
    this.logViewLayout = logViewLayout;
    this.searchButton = searchButton;
    this.segmentedGroup = segmentedGroup;
    this.textLogEntry = textLogEntry;
    this.timeClockLog = timeClockLog;
    this.toolbar = toolbar;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the result is the new view, which bind needs as its search root. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_get_tutorials, parent, false);
    // Attaching is done here by hand, and a null parent with attachToParent true makes addView
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetTutorialsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // On any null lookup, control leaves this block and the later lookups are skipped. For
    // example, if segmentedGroup is missing, id holds R.id.segmentedGroup when the break happens,
    // and that name goes into the exception.
    missingId: {
      id = R.id.all_videos_button;
      // Both RadioButtons are found from the top view, not through segmentedGroup, so their
      // lookups do not depend on where they sit in the tree.
      RadioButton allVideosButton = rootView.findViewById(id);
      if (allVideosButton == null) {
        break missingId;
      }

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = rootView.findViewById(id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.language_button;
      ImageView languageButton = rootView.findViewById(id);
      if (languageButton == null) {
        break missingId;
      }

      // The ID mixes cases as layout_loadNum_DocType, and the lookup must match it exactly.
      id = R.id.layout_loadNum_DocType;
      LinearLayout layoutLoadNumDocType = rootView.findViewById(id);
      if (layoutLoadNumDocType == null) {
        break missingId;
      }

      id = R.id.linearLayoutSegHolder;
      LinearLayout linearLayoutSegHolder = rootView.findViewById(id);
      if (linearLayoutSegHolder == null) {
        break missingId;
      }

      id = R.id.logViewLayout;
      ScrollView logViewLayout = rootView.findViewById(id);
      if (logViewLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      RadioButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = rootView.findViewById(id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.textLogEntry;
      TextView textLogEntry = rootView.findViewById(id);
      if (textLogEntry == null) {
        break missingId;
      }

      id = R.id.timeClockLog;
      LinearLayout timeClockLog = rootView.findViewById(id);
      if (timeClockLog == null) {
        break missingId;
      }

      // R.id.toolbar is one app-wide constant, but findViewById searches only this tree, so it
      // finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView2;
      VideoView videoView2 = rootView.findViewById(id);
      if (videoView2 == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout only after all twelve lookups. A root of another
      // class throws ClassCastException.
      return new ActivityGetTutorialsBinding((ConstraintLayout) rootView, allVideosButton,
          floatingSearchView, languageButton, layoutLoadNumDocType, linearLayoutSegHolder,
          logViewLayout, searchButton, segmentedGroup, textLogEntry, timeClockLog, toolbar,
          videoView2);
    }
    // Converts the ID that failed into a resource name such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception, so no partially filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
