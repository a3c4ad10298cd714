/*
 * Wraps the pdf_cards layout so callers reach its date label, PDF viewer and the two day-stepping
 * images through typed fields instead of their own lookups. A binding comes from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on a tree that
 * already exists. bind fetches each child by id, so a binding it returns has every field set.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.tsengvn.pcs.R;

public final class PdfCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextDayPdf;

  @NonNull
  public final TextView pdfLogsDate;

  @NonNull
  public final PDFView pdfLogsView;

  @NonNull
  public final ConstraintLayout pdfRoot;

  @NonNull
  public final ImageView previousDayPdf;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private PdfCardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextDayPdf,
      @NonNull TextView pdfLogsDate, @NonNull PDFView pdfLogsView,
      @NonNull ConstraintLayout pdfRoot, @NonNull ImageView previousDayPdf) {
    this.rootView = rootView;
    this.nextDayPdf = nextDayPdf;
    this.pdfLogsDate = pdfLogsDate;
    this.pdfLogsView = pdfLogsView;
    this.pdfRoot = pdfRoot;
    this.previousDayPdf = previousDayPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is left to the
    // next step. When attachToParent is true, the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.pdf_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.next_day_pdf;
      ImageView nextDayPdf = rootView.findViewById(id);
      if (nextDayPdf == null) {
        break missingId;
      }

      id = R.id.pdf_logs_date;
      TextView pdfLogsDate = rootView.findViewById(id);
      if (pdfLogsDate == null) {
        break missingId;
      }

      id = R.id.pdf_logs_view;
      PDFView pdfLogsView = rootView.findViewById(id);
      if (pdfLogsView == null) {
        break missingId;
      }

      // pdfRoot is the root view itself, so it needs no lookup and is never missing. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout pdfRoot = (ConstraintLayout) rootView;

      id = R.id.previous_day_pdf;
      ImageView previousDayPdf = rootView.findViewById(id);
      if (previousDayPdf == null) {
        break missingId;
      }

      return new PdfCardsBinding((ConstraintLayout) rootView, nextDayPdf, pdfLogsDate, pdfLogsView,
          pdfRoot, previousDayPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
