/*
 * Binds fragment_e_l_d_logs_map, whose ConstraintLayout root is exposed both through getRoot and
 * through the fragmentEldLogMaps field. Fourteen further child views are resolved by id in bind
 * and stored as final fields, among them a VerticalSeekBar, a VerticalSeekBarWrapper, two plus and
 * minus CardViews, and two EditText fields. Both inflate overloads end in bind. bind builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.tsengvn.pcs.R;

public final class FragmentELDLogsMapBinding implements ViewBinding {
  /**
   * Private root; the same object is also stored in fragmentEldLogMaps.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView13;

  @NonNull
  public final CardView cardView8;

  /**
   * Looked up by the constraint_layout id, unlike fragmentEldLogMaps, which is the root itself and
   * needs no lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final VerticalSeekBar eldSeekBar;

  /**
   * The same object as rootView, so getRoot() and this field always refer to one view.
   */
  @NonNull
  public final ConstraintLayout fragmentEldLogMaps;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final EditText mapFragmentCityEdit;

  @NonNull
  public final EditText mapFragmentStateEdit;

  @NonNull
  public final ImageView mapsBackButton;

  @NonNull
  public final TextView mapsBackText;

  @NonNull
  public final ImageView mapsSaveButton;

  @NonNull
  public final CardView scrollbarMinusButton;

  @NonNull
  public final CardView scrollbarPlusButton;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final VerticalSeekBarWrapper verticalSeekBarWrapper;

  private FragmentELDLogsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView13, @NonNull CardView cardView8,
      @NonNull ConstraintLayout constraintLayout, @NonNull VerticalSeekBar eldSeekBar,
      @NonNull ConstraintLayout fragmentEldLogMaps, @NonNull ImageView imageView14,
      @NonNull EditText mapFragmentCityEdit, @NonNull EditText mapFragmentStateEdit,
      @NonNull ImageView mapsBackButton, @NonNull TextView mapsBackText,
      @NonNull ImageView mapsSaveButton, @NonNull CardView scrollbarMinusButton,
      @NonNull CardView scrollbarPlusButton, @NonNull TextView textView39,
      @NonNull VerticalSeekBarWrapper verticalSeekBarWrapper) {
    this.rootView = rootView;
    this.cardView13 = cardView13;
    this.cardView8 = cardView8;
    this.constraintLayout = constraintLayout;
    this.eldSeekBar = eldSeekBar;
    this.fragmentEldLogMaps = fragmentEldLogMaps;
    this.imageView14 = imageView14;
    this.mapFragmentCityEdit = mapFragmentCityEdit;
    this.mapFragmentStateEdit = mapFragmentStateEdit;
    this.mapsBackButton = mapsBackButton;
    this.mapsBackText = mapsBackText;
    this.mapsSaveButton = mapsSaveButton;
    this.scrollbarMinusButton = scrollbarMinusButton;
    this.scrollbarPlusButton = scrollbarPlusButton;
    this.textView39 = textView39;
    this.verticalSeekBarWrapper = verticalSeekBarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDLogsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDLogsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params; the false
    // argument keeps the inflater from attaching.
    View root = inflater.inflate(R.layout.fragment_e_l_d_logs_map, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDLogsMapBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the view that stopped bind.
    int id;
    missingId: {
      id = R.id.cardView13;
      CardView cardView13 = rootView.findViewById(id);
      if (cardView13 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      // The ids in this layout mix constraint_layout style with eldSeekBar style, and the fields
      // use only the latter, so the id spelling must come from these lookups.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The view under eldSeekBar must be the library's VerticalSeekBar class, or the assignment
      // throws ClassCastException before the null check.
      id = R.id.eldSeekBar;
      VerticalSeekBar eldSeekBar = rootView.findViewById(id);
      if (eldSeekBar == null) {
        break missingId;
      }

      // The root view itself is the fragment_eld_log_maps layout.
      ConstraintLayout fragmentEldLogMaps = (ConstraintLayout) rootView;

      // fragmentEldLogMaps had no null check, so id still held R.id.eldSeekBar until this line; a
      // miss here reports imageView14.
      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.map_fragment_city_edit;
      EditText mapFragmentCityEdit = rootView.findViewById(id);
      if (mapFragmentCityEdit == null) {
        break missingId;
      }

      id = R.id.map_fragment_state_edit;
      EditText mapFragmentStateEdit = rootView.findViewById(id);
      if (mapFragmentStateEdit == null) {
        break missingId;
      }

      id = R.id.maps_back_button;
      ImageView mapsBackButton = rootView.findViewById(id);
      if (mapsBackButton == null) {
        break missingId;
      }

      id = R.id.maps_back_text;
      TextView mapsBackText = rootView.findViewById(id);
      if (mapsBackText == null) {
        break missingId;
      }

      id = R.id.mapsSaveButton;
      ImageView mapsSaveButton = rootView.findViewById(id);
      if (mapsSaveButton == null) {
        break missingId;
      }

      // Both scrollbar buttons are typed as CardView, so their layout views must be CardViews or
      // subclasses, not Button widgets.
      id = R.id.scrollbar_minus_button;
      CardView scrollbarMinusButton = rootView.findViewById(id);
      if (scrollbarMinusButton == null) {
        break missingId;
      }

      id = R.id.scrollbar_plus_button;
      CardView scrollbarPlusButton = rootView.findViewById(id);
      if (scrollbarPlusButton == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.verticalSeekBarWrapper;
      VerticalSeekBarWrapper verticalSeekBarWrapper = rootView.findViewById(id);
      if (verticalSeekBarWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentEldLogMaps; the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentELDLogsMapBinding((ConstraintLayout) rootView, cardView13, cardView8,
          constraintLayout, eldSeekBar, fragmentEldLogMaps, imageView14, mapFragmentCityEdit,
          mapFragmentStateEdit, mapsBackButton, mapsBackText, mapsSaveButton, scrollbarMinusButton,
          scrollbarPlusButton, textView39, verticalSeekBarWrapper);
    }
    // Turns the failing id into its resource name; for example, if only scrollbar_plus_button is
    // absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
