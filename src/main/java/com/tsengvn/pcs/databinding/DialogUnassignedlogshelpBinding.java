/*
 * Binds the dialog_unassignedlogshelp layout, a LinearLayout root with a button, a text view and
 * an image view, to typed fields. Inflating and binding an existing view both go through bind,
 * which checks the three children in order and reports the first missing one by resource name.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DialogUnassignedlogshelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView udtGif;

  /**
   * Private, so instances come only from bind, which makes sure all three views are non-null.
   */
  private DialogUnassignedlogshelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView tvText, @NonNull ImageView udtGif) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvText = tvText;
    this.udtGif = udtGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnassignedlogshelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnassignedlogshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards with addView, so the view passed to bind is the layout root. A
    // null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.dialog_unassignedlogshelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnassignedlogshelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.udt_gif;
      ImageView udtGif = rootView.findViewById(id);
      if (udtGif == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after the
      // three lookups succeed.
      return new DialogUnassignedlogshelpBinding((LinearLayout) rootView, btnNext, tvText, udtGif);
    }
    // Example: if btn_next exists but tv_text does not, the break leaves id at R.id.tv_text, and
    // udt_gif is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
