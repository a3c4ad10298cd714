package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView HQtime;

  @NonNull
  public final ImageView btnDarkmode;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final TextView companyName;

  /**
   * email and tvEmail are separate views with separate ids, as are name and tvName, version and
   * tvVersion, and companyName and tvCompany, so setting one does not change its pair.
   */
  @NonNull
  public final TextView email;

  /**
   * Declared as a CardView, so if the layout used a different class for this id, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCopyrightTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView version;

  private ItemAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView HQtime,
      @NonNull ImageView btnDarkmode, @NonNull Button btnDismiss, @NonNull TextView companyName,
      @NonNull TextView email, @NonNull CardView hosCardView, @NonNull TextView name,
      @NonNull RelativeLayout root, @NonNull TextView tvCompany, @NonNull TextView tvCopyright,
      @NonNull TextView tvCopyrightTitle, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvVersion, @NonNull TextView version) {
    this.rootView = rootView;
    this.HQtime = HQtime;
    this.btnDarkmode = btnDarkmode;
    this.btnDismiss = btnDismiss;
    this.companyName = companyName;
    this.email = email;
    this.hosCardView = hosCardView;
    this.name = name;
    this.root = root;
    this.tvCompany = tvCompany;
    this.tvCopyright = tvCopyright;
    this.tvCopyrightTitle = tvCopyrightTitle;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which leaves the new view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the about view itself, which is the view bind
    // needs; a parent passed here only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    // This path requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id the exception reports: with both btn_dismiss and tv_time
      // missing, bind stops at btn_dismiss and never checks tv_time.
      id = R.id.HQtime;
      TextView HQtime = rootView.findViewById(id);
      if (HQtime == null) {
        break missingId;
      }

      id = R.id.btn_darkmode;
      ImageView btnDarkmode = rootView.findViewById(id);
      if (btnDarkmode == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The top view stands in for root without any lookup, and the cast throws ClassCastException
      // if it is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_copyright_title;
      TextView tvCopyrightTitle = rootView.findViewById(id);
      if (tvCopyrightTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view, so every @NonNull field of the
      // new binding is set.
      return new ItemAboutBinding((RelativeLayout) rootView, HQtime, btnDarkmode, btnDismiss,
          companyName, email, hosCardView, name, root, tvCompany, tvCopyright, tvCopyrightTitle,
          tvEmail, tvName, tvTime, tvVersion, version);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
