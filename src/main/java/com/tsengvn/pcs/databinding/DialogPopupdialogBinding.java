/*
 * Binds the dialog_popupdialog layout, whose root is a RelativeLayout, to typed fields for a card,
 * a button row, and title and body text. Inflation and external binding both end in bind, which
 * finds each child by id and fails on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DialogPopupdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Same object as rootView: bind fills it by casting the passed view, so it gives direct
   * RelativeLayout access alongside getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogPopupdialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView hosCardView,
      @NonNull LinearLayout layoutButtons, @NonNull RelativeLayout root, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hosCardView = hosCardView;
    this.layoutButtons = layoutButtons;
    this.root = root;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, so bind always receives the layout root. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_popupdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      // No lookup is done for root, so it can never trigger the missing-view path. If the root is
      // not a RelativeLayout, this cast throws ClassCastException before tv_body and tv_title are
      // searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPopupdialogBinding((RelativeLayout) rootView, hosCardView, layoutButtons,
          root, tvBody, tvTitle);
    }
    // For example, if only tv_body is absent, id still equals R.id.tv_body at the break, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
