/*
 * Holds typed references to the views of the item_dvir_sub_template layout: a LinearLayout root
 * with a checkbox, a comment EditText, an ExpandableLayout from the net.cachapa library, an arrow
 * icon, an options row, two texts and a divider view. The inflate methods create the view, attach
 * it when asked, and pass it to bind. bind looks up each ID under the root in turn and throws,
 * naming the first one missing. Otherwise it hands all views to the private constructor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemDvirSubTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; reached only from bind once every view is found, and it just stores them in the final
   * fields.
   */
  private ItemDvirSubTemplateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText etComment, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView ivArrowDown, @NonNull RelativeLayout layoutOptions,
      @NonNull TextView tvClear, @NonNull TextView tvOptionTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etComment = etComment;
    this.expandableLayout = expandableLayout;
    this.ivArrowDown = ivArrowDown;
    this.layoutOptions = layoutOptions;
    this.tvClear = tvClear;
    this.tvOptionTitle = tvOptionTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemDvirSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemDvirSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout parameters, and the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.item_dvir_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the return casts it. Each lookup assigns
   * findViewById's generic result to a typed local, so a different view class at an ID fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemDvirSubTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      // The layout must use the net.cachapa ExpandableLayout class at this ID for the typed
      // assignment to succeed.
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      RelativeLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = rootView.findViewById(id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so any view class at this ID passes.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDvirSubTemplateBinding((LinearLayout) rootView, checkBox, etComment,
          expandableLayout, ivArrowDown, layoutOptions, tvClear, tvOptionTitle, viewLine);
    }
    // id holds the ID of the lookup that broke out. For example, if checkBox and etComment are
    // found but expandableLayout is not, the message names expandableLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
