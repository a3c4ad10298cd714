/*
 * Wraps the activity_post_image_view layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate turns the layout resource into a view tree. bind finds each required child
 * by id inside that tree, and the constructor stores the root and the children. An instance keeps
 * fixed references, so it stays tied to the one tree it was bound to. If any required child is
 * absent, no binding is returned and a NullPointerException naming the missing id is thrown
 * instead.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityPostImageViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the very view passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PostImageViewImage;

  @NonNull
  public final ImageView imageGray;

  @NonNull
  public final ImageView imageMagic;

  @NonNull
  public final ImageView imageOriginal;

  @NonNull
  public final RelativeLayout layoutDone;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutGray;

  @NonNull
  public final RelativeLayout layoutMagic;

  @NonNull
  public final RelativeLayout layoutOriginal;

  @NonNull
  public final RelativeLayout layoutRemove;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Only bind calls this constructor, and only after all eleven lookups succeeded, so every field
   * is non-null once an instance exists.
   */
  private ActivityPostImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PostImageViewImage, @NonNull ImageView imageGray,
      @NonNull ImageView imageMagic, @NonNull ImageView imageOriginal,
      @NonNull RelativeLayout layoutDone, @NonNull RelativeLayout layoutFilter,
      @NonNull RelativeLayout layoutGray, @NonNull RelativeLayout layoutMagic,
      @NonNull RelativeLayout layoutOriginal, @NonNull RelativeLayout layoutRemove,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.PostImageViewImage = PostImageViewImage;
    this.imageGray = imageGray;
    this.imageMagic = imageMagic;
    this.imageOriginal = imageOriginal;
    this.layoutDone = layoutDone;
    this.layoutFilter = layoutFilter;
    this.layoutGray = layoutGray;
    this.layoutMagic = layoutMagic;
    this.layoutOriginal = layoutOriginal;
    this.layoutRemove = layoutRemove;
    this.toolbar2 = toolbar2;
  }

  /**
   * Returns the top of the tree, the view to display or add to a container; the child fields all
   * live inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityPostImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater only uses parent to
    // build layout params. The add happens in the next step, which keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_post_image_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so with attachToParent true the root is already in parent
    // when the child lookups run.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; findViewById checks the view itself and then its
   * descendants. The cast of the root to LinearLayout comes only after every lookup succeeds.
   */
  @NonNull
  public static ActivityPostImageViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out past the return, and id still holds the id that failed. For
    // example, if image_magic is missing, image_original and the later ids are never searched.
    missingId: {
      id = R.id.PostImageView_image;
      ImageView PostImageViewImage = rootView.findViewById(id);
      if (PostImageViewImage == null) {
        break missingId;
      }

      id = R.id.image_gray;
      ImageView imageGray = rootView.findViewById(id);
      if (imageGray == null) {
        break missingId;
      }

      id = R.id.image_magic;
      ImageView imageMagic = rootView.findViewById(id);
      if (imageMagic == null) {
        break missingId;
      }

      id = R.id.image_original;
      ImageView imageOriginal = rootView.findViewById(id);
      if (imageOriginal == null) {
        break missingId;
      }

      id = R.id.layout_Done;
      RelativeLayout layoutDone = rootView.findViewById(id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_gray;
      RelativeLayout layoutGray = rootView.findViewById(id);
      if (layoutGray == null) {
        break missingId;
      }

      id = R.id.layout_magic;
      RelativeLayout layoutMagic = rootView.findViewById(id);
      if (layoutMagic == null) {
        break missingId;
      }

      id = R.id.layout_original;
      RelativeLayout layoutOriginal = rootView.findViewById(id);
      if (layoutOriginal == null) {
        break missingId;
      }

      id = R.id.layout_Remove;
      RelativeLayout layoutRemove = rootView.findViewById(id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new ActivityPostImageViewBinding((LinearLayout) rootView, PostImageViewImage,
          imageGray, imageMagic, imageOriginal, layoutDone, layoutFilter, layoutGray, layoutMagic,
          layoutOriginal, layoutRemove, toolbar2);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces the moment binding is attempted, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
