/*
 * Binds the views of the activity_daily_log_pdf_web_view layout into final, non-null fields.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up nine
 * required ids in order and either builds the binding or throws on the first missing one, naming
 * that resource. As in the sibling binding, the root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.tsengvn.pcs.R;

public final class ActivityDailyLogPdfWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, not ImageButton as in the PDF view binding above, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView DayAfter;

  @NonNull
  public final ImageView DayBefore;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * A PDFView from the barteksc viewer library; the layout must declare that class under the
   * pdfView id or bind fails with ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  private ActivityDailyLogPdfWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView DayAfter, @NonNull ImageView DayBefore,
      @NonNull LinearLayout bottomButton, @NonNull TextView bottomText, @NonNull Button btnExit,
      @NonNull Button btnLogout, @NonNull TextView dateText, @NonNull LinearLayout layoutButtons,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.DayAfter = DayAfter;
    this.DayBefore = DayBefore;
    this.bottomButton = bottomButton;
    this.bottomText = bottomText;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.dateText = dateText;
    this.layoutButtons = layoutButtons;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLogPdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, false is passed and attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_log_pdf_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLogPdfWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Same labelled-block pattern: the first null lookup breaks out with id set to that resource,
    // so the message names the first missing view in this order, starting from DayAfter.
    missingId: {
      id = R.id.DayAfter;
      ImageView DayAfter = rootView.findViewById(id);
      if (DayAfter == null) {
        break missingId;
      }

      id = R.id.DayBefore;
      ImageView DayBefore = rootView.findViewById(id);
      if (DayBefore == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      LinearLayout bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // The ids btn_exit, btn_logout and layout_buttons map to the camelCase fields btnExit,
      // btnLogout and layoutButtons.
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the ConstraintLayout cast can still throw
      // ClassCastException for another root type.
      return new ActivityDailyLogPdfWebViewBinding((ConstraintLayout) rootView, DayAfter, DayBefore,
          bottomButton, bottomText, btnExit, btnLogout, dateText, layoutButtons, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
