/*
 * Binds the full-screen PDF layout, whose ConstraintLayout root must contain an ImageView with id
 * full_screen_pdf; both inflate overloads go through bind, which throws a NullPointerException
 * naming that id when it is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentPDFFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullScreenPdf;

  private FragmentPDFFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreenPdf) {
    this.rootView = rootView;
    this.fullScreenPdf = fullScreenPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_p_d_f_full_screen, parent, false);
    if (attachToParent) {
      // Throws if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFFullScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup, a break can only mean full_screen_pdf is missing.
    missingId: {
      id = R.id.full_screen_pdf;
      ImageView fullScreenPdf = rootView.findViewById(id);
      if (fullScreenPdf == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPDFFullScreenBinding((ConstraintLayout) rootView, fullScreenPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
