/*
 * Binds the views of the upload screen that has a grid, a floating action button with a
 * FABRevealMenu, a load-ID input and a toolbar, giving callers one typed field per view. The
 * inflate overloads build R.layout.activity_upload_new and pass it to bind. bind finds nine
 * required children by ID in a fixed order and throws on the first one missing. The top-level
 * RelativeLayout is not a public field and is reachable only through getRoot.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.tsengvn.pcs.R;

public final class ActivityUploadNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextInputEditText etLoadId;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FABRevealMenu fabMenu;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutLoadNumDocType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, which has already rejected any null view; the argument order there must
   * match this parameter list.
   */
  private ActivityUploadNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
      @NonNull TextInputEditText etLoadId, @NonNull FloatingActionButton fab,
      @NonNull FABRevealMenu fabMenu, @NonNull GridView gridview, @NonNull CardView hosCardView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout layoutLoadNumDocType,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.etLoadId = etLoadId;
    this.fab = fab;
    this.fabMenu = fabMenu;
    this.gridview = gridview;
    this.hosCardView = hosCardView;
    this.ivDelete = ivDelete;
    this.layoutLoadNumDocType = layoutLoadNumDocType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below does that, and passing parent
    // only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_upload_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Field names do not always follow ID spelling: btnUpload is found by R.id.btn_upload while
    // etLoadId uses R.id.etLoadId. Renaming an ID in the layout must therefore be mirrored in
    // these lookups, or bind throws.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etLoadId;
      TextInputEditText etLoadId = rootView.findViewById(id);
      if (etLoadId == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FABRevealMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_loadNum_DocType;
      LinearLayout layoutLoadNumDocType = rootView.findViewById(id);
      if (layoutLoadNumDocType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is never checked by ID, so handing bind a view whose top level is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityUploadNewBinding((RelativeLayout) rootView, btnUpload, etLoadId, fab,
          fabMenu, gridview, hosCardView, ivDelete, layoutLoadNumDocType, toolbar);
    }
    // id is the first ID with no match. If fabMenu were removed from the layout while fab stayed,
    // id would be R.id.fabMenu and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
