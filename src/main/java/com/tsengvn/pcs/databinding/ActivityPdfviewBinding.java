/*
 * Binds the PDF viewer screen: a LinearLayout root with a PDFView, a Toolbar and a TextView. Both
 * inflate overloads inflate R.layout.activity_pdfview and hand the result to bind. bind resolves
 * the three ids in order and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.tsengvn.pcs.R;

public final class ActivityPdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbar;

  private ActivityPdfviewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfv,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.pdfv = pdfv;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its XML layout params unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_pdfview, parent, false);
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // If both pdfv and tv_toolbar were missing, the error would name pdfv, because the block
      // exits at the first null.
      id = R.id.pdfv;
      PDFView pdfv = rootView.findViewById(id);
      if (pdfv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root makes bind
      // throw ClassCastException rather than the missing-view error.
      return new ActivityPdfviewBinding((LinearLayout) rootView, pdfv, toolbar, tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
