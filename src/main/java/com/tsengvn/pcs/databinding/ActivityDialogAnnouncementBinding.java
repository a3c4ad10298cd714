/*
 * Binds the activity_dialog_announcement layout, whose RelativeLayout root holds five required
 * views: a title TextView, two Buttons, a CardView and a LinearLayout. The inflate overloads
 * inflate that layout and pass the result to bind. bind looks up the views in a fixed order and
 * either returns a full binding or throws NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id TextView_Title, and the field keeps the same capitalised spelling.
   */
  @NonNull
  public final TextView TextViewTitle;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CardView container;

  /**
   * A LinearLayout found by the id root. It is not the top view, which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityDialogAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewTitle, @NonNull Button btnLater, @NonNull Button btnYes,
      @NonNull CardView container, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.TextViewTitle = TextViewTitle;
    this.btnLater = btnLater;
    this.btnYes = btnYes;
    this.container = container;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Checked first, so a layout lacking this title and any later view reports TextView_Title.
      id = R.id.TextView_Title;
      TextView TextViewTitle = rootView.findViewById(id);
      if (TextViewTitle == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // Reached only once all five views are found. The cast throws ClassCastException unless the
      // top view is a RelativeLayout.
      return new ActivityDialogAnnouncementBinding((RelativeLayout) rootView, TextViewTitle,
          btnLater, btnYes, container, root);
    }
    // Converts the failed lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
