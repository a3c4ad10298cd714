/*
 * Wraps the record_of_duty_status_layout tree, a ConstraintLayout root with 31 public view fields,
 * so callers can drive its six status containers, swipe layout, edit panel and text fields without
 * their own lookups. inflate creates the tree and always ends in bind. bind looks up 30 children
 * by id in field order, takes the root itself for the root field, and then hands all of them to
 * the private constructor. A binding therefore exists only when every id resolved to a view of the
 * declared type. The first id that fails instead produces a NullPointerException naming that id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class RecordOfDutyStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  /**
   * drButton, offButton, onButton, pcButton, sbButton and ymButton are all typed as
   * ConstraintLayout rather than Button. Any listener a caller sets on them therefore goes on the
   * whole container.
   */
  @NonNull
  public final ConstraintLayout drButton;

  /**
   * Despite its name, this field is a CardView, not a Button.
   */
  @NonNull
  public final CardView editButton;

  @NonNull
  public final ImageView editLocationButton;

  @NonNull
  public final ImageView editNotesButton;

  /**
   * This field is typed as TextView although its id reads like an EditText, and the same holds for
   * locationEditText, notesEditText and timeEditText. The layout may hold an EditText there, since
   * EditText extends TextView, but these fields expose only TextView methods.
   */
  @NonNull
  public final TextView editTextDone;

  @NonNull
  public final ImageView editTimesButton;

  @NonNull
  public final ConstraintLayout editViewLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView floatingActionButtonTV;

  @NonNull
  public final ImageView imageViewLocationCarrot;

  @NonNull
  public final ImageView imageViewNotesCarrot;

  @NonNull
  public final ImageView imageViewTimeCarrot;

  @NonNull
  public final TextView locationEditText;

  @NonNull
  public final TextView notesEditText;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final ConstraintLayout offButton;

  @NonNull
  public final ConstraintLayout onButton;

  @NonNull
  public final ConstraintLayout pcButton;

  @NonNull
  public final ImageView returnFromEditButton;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both. It is exposed
   * as a public field, while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout sbButton;

  @NonNull
  public final TextView sbButtonText;

  /**
   * seperator and view17 are typed as plain View. bind therefore checks only that some view
   * carries each of these ids, whatever its class.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final Button showEditDeleteButton;

  @NonNull
  public final ImageView showEditDeleteIV;

  /**
   * This is a SwipeLayout from the com.daimajia.swipe library. If the view under the swipe id is
   * of any other class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView timeDurationLocation;

  @NonNull
  public final TextView timeEditText;

  @NonNull
  public final View view17;

  @NonNull
  public final ConstraintLayout ymButton;

  /**
   * The constructor takes 32 views by position, and many share a type: seven ConstraintLayouts,
   * nine ImageViews and eight TextViews. Swapping two of them in the call still compiles but binds
   * the wrong view to a field, so the argument order in bind must track this parameter list
   * exactly.
   */
  private RecordOfDutyStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull ConstraintLayout drButton,
      @NonNull CardView editButton, @NonNull ImageView editLocationButton,
      @NonNull ImageView editNotesButton, @NonNull TextView editTextDone,
      @NonNull ImageView editTimesButton, @NonNull ConstraintLayout editViewLayout,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull TextView floatingActionButtonTV, @NonNull ImageView imageViewLocationCarrot,
      @NonNull ImageView imageViewNotesCarrot, @NonNull ImageView imageViewTimeCarrot,
      @NonNull TextView locationEditText, @NonNull TextView notesEditText,
      @NonNull TextView notesTextView, @NonNull ConstraintLayout offButton,
      @NonNull ConstraintLayout onButton, @NonNull ConstraintLayout pcButton,
      @NonNull ImageView returnFromEditButton, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout sbButton, @NonNull TextView sbButtonText,
      @NonNull View seperator, @NonNull Button showEditDeleteButton,
      @NonNull ImageView showEditDeleteIV, @NonNull SwipeLayout swipe,
      @NonNull TextView timeDurationLocation, @NonNull TextView timeEditText,
      @NonNull View view17, @NonNull ConstraintLayout ymButton) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.drButton = drButton;
    this.editButton = editButton;
    this.editLocationButton = editLocationButton;
    this.editNotesButton = editNotesButton;
    this.editTextDone = editTextDone;
    this.editTimesButton = editTimesButton;
    this.editViewLayout = editViewLayout;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonTV = floatingActionButtonTV;
    this.imageViewLocationCarrot = imageViewLocationCarrot;
    this.imageViewNotesCarrot = imageViewNotesCarrot;
    this.imageViewTimeCarrot = imageViewTimeCarrot;
    this.locationEditText = locationEditText;
    this.notesEditText = notesEditText;
    this.notesTextView = notesTextView;
    this.offButton = offButton;
    this.onButton = onButton;
    this.pcButton = pcButton;
    this.returnFromEditButton = returnFromEditButton;
    this.root = root;
    this.sbButton = sbButton;
    this.sbButtonText = sbButtonText;
    this.seperator = seperator;
    this.showEditDeleteButton = showEditDeleteButton;
    this.showEditDeleteIV = showEditDeleteIV;
    this.swipe = swipe;
    this.timeDurationLocation = timeDurationLocation;
    this.timeEditText = timeEditText;
    this.view17 = view17;
    this.ymButton = ymButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordOfDutyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordOfDutyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and the
    // manual addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.record_of_duty_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordOfDutyStatusLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    // Only the first missing id is reported. If both dr_button and ym_button are absent, for
    // example, the message names dr_button, and the ym_button error shows up only once dr_button
    // exists.
    missingId: {
      id = R.id.cardView11;
      // findViewById casts its result to the variable's type. A view of the wrong class under an
      // id therefore raises ClassCastException rather than the missing-view error below.
      CardView cardView11 = rootView.findViewById(id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.dr_button;
      ConstraintLayout drButton = rootView.findViewById(id);
      if (drButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      CardView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_location_button;
      ImageView editLocationButton = rootView.findViewById(id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = R.id.edit_notes_button;
      ImageView editNotesButton = rootView.findViewById(id);
      if (editNotesButton == null) {
        break missingId;
      }

      id = R.id.editTextDone;
      TextView editTextDone = rootView.findViewById(id);
      if (editTextDone == null) {
        break missingId;
      }

      id = R.id.edit_times_button;
      ImageView editTimesButton = rootView.findViewById(id);
      if (editTimesButton == null) {
        break missingId;
      }

      id = R.id.edit_view_layout;
      ConstraintLayout editViewLayout = rootView.findViewById(id);
      if (editViewLayout == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button_TV;
      TextView floatingActionButtonTV = rootView.findViewById(id);
      if (floatingActionButtonTV == null) {
        break missingId;
      }

      id = R.id.image_view_location_carrot;
      ImageView imageViewLocationCarrot = rootView.findViewById(id);
      if (imageViewLocationCarrot == null) {
        break missingId;
      }

      id = R.id.image_view_notes_carrot;
      ImageView imageViewNotesCarrot = rootView.findViewById(id);
      if (imageViewNotesCarrot == null) {
        break missingId;
      }

      id = R.id.image_view_time_carrot;
      ImageView imageViewTimeCarrot = rootView.findViewById(id);
      if (imageViewTimeCarrot == null) {
        break missingId;
      }

      id = R.id.location_edit_text;
      TextView locationEditText = rootView.findViewById(id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      TextView notesEditText = rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      TextView notesTextView = rootView.findViewById(id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.off_button;
      ConstraintLayout offButton = rootView.findViewById(id);
      if (offButton == null) {
        break missingId;
      }

      id = R.id.on_button;
      ConstraintLayout onButton = rootView.findViewById(id);
      if (onButton == null) {
        break missingId;
      }

      id = R.id.pc_button;
      ConstraintLayout pcButton = rootView.findViewById(id);
      if (pcButton == null) {
        break missingId;
      }

      id = R.id.return_from_edit_button;
      ImageView returnFromEditButton = rootView.findViewById(id);
      if (returnFromEditButton == null) {
        break missingId;
      }

      // The root is cast at this point only to follow field order; it needs no lookup and cannot
      // be missing. If the root is not a ConstraintLayout, the cast throws ClassCastException
      // before the remaining ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sb_button;
      ConstraintLayout sbButton = rootView.findViewById(id);
      if (sbButton == null) {
        break missingId;
      }

      id = R.id.sb_button_text;
      TextView sbButtonText = rootView.findViewById(id);
      if (sbButtonText == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = rootView.findViewById(id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.show_edit_delete_button;
      Button showEditDeleteButton = rootView.findViewById(id);
      if (showEditDeleteButton == null) {
        break missingId;
      }

      id = R.id.show_edit_delete_IV;
      ImageView showEditDeleteIV = rootView.findViewById(id);
      if (showEditDeleteIV == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.time_duration_location;
      TextView timeDurationLocation = rootView.findViewById(id);
      if (timeDurationLocation == null) {
        break missingId;
      }

      id = R.id.time_edit_text;
      TextView timeEditText = rootView.findViewById(id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.ym_button;
      ConstraintLayout ymButton = rootView.findViewById(id);
      if (ymButton == null) {
        break missingId;
      }

      // This point is reached only after all 30 lookups succeed. The first argument and root are
      // the same object.
      return new RecordOfDutyStatusLayoutBinding((ConstraintLayout) rootView, cardView11, drButton,
          editButton, editLocationButton, editNotesButton, editTextDone, editTimesButton,
          editViewLayout, floatingActionButton, floatingActionButtonTV, imageViewLocationCarrot,
          imageViewNotesCarrot, imageViewTimeCarrot, locationEditText, notesEditText, notesTextView,
          offButton, onButton, pcButton, returnFromEditButton, root, sbButton, sbButtonText,
          seperator, showEditDeleteButton, showEditDeleteIV, swipe, timeDurationLocation,
          timeEditText, view17, ymButton);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, which
    // becomes the text of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
