/*
 * Gives typed access to the views of the dialog_drop_load layout, so callers use fields instead of
 * looking views up by id. This abstract class fixes the set of fields and offers static factories.
 * The inflate overloads build the view tree from R.layout.dialog_drop_load through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that has already been
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. A subclass such as DialogDropLoadBindingImpl gathers the
 * views and passes them to the protected constructor.
 */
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public abstract class DialogDropLoadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final CardView cardDropDate;

  @NonNull
  public final CardView cardDropFrom;

  @NonNull
  public final CardView cardDropTo;

  @NonNull
  public final CardView cardRetrievalDate;

  @NonNull
  public final CardView cardRetrievalTime;

  @NonNull
  public final CardView cardSelectCompany;

  /**
   * The four dividers and thickDivider are plain View fields, so only generic View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView dropDate;

  @NonNull
  public final TextView dropDateLabel;

  @NonNull
  public final TextView dropFrom;

  @NonNull
  public final TextView dropFromLabel;

  @NonNull
  public final TextView dropLoadLabel;

  @NonNull
  public final TextView dropTo;

  @NonNull
  public final TextView dropToLabel;

  /**
   * The guidelines are ConstraintLayout helpers that only position other views, but they are still
   * exposed so callers can change their offsets.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final RelativeLayout layoutCancel;

  @NonNull
  public final RelativeLayout layoutSave;

  @NonNull
  public final TextView retrievalDate;

  @NonNull
  public final TextView retrievalDateLabel;

  @NonNull
  public final TextView retrievalInfoLabel;

  @NonNull
  public final TextView retrievalTime;

  @NonNull
  public final TextView retrievalTimeLabel;

  @NonNull
  public final View thickDivider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCurrentLocationLabel;

  /**
   * Every view is assigned by position, so the argument order in the subclass's super call must
   * match this list exactly. Swapping two arguments of the same type, such as divider and
   * divider2, would still compile but would attach each field to the wrong view. _localFieldCount
   * goes to ViewDataBinding as the number of observed fields; DialogDropLoadBindingImpl passes 0.
   */
  protected DialogDropLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, CardView cardDropDate, CardView cardDropFrom, CardView cardDropTo,
      CardView cardRetrievalDate, CardView cardRetrievalTime, CardView cardSelectCompany,
      View divider, View divider2, View divider3, View divider4, TextView dropDate,
      TextView dropDateLabel, TextView dropFrom, TextView dropFromLabel, TextView dropLoadLabel,
      TextView dropTo, TextView dropToLabel, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView ivLocationIcon, RelativeLayout layoutCancel, RelativeLayout layoutSave,
      TextView retrievalDate, TextView retrievalDateLabel, TextView retrievalInfoLabel,
      TextView retrievalTime, TextView retrievalTimeLabel, View thickDivider, TextView tvAddress,
      TextView tvCancel, TextView tvCompanyName, TextView tvCurrentLocationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cardDropDate = cardDropDate;
    this.cardDropFrom = cardDropFrom;
    this.cardDropTo = cardDropTo;
    this.cardRetrievalDate = cardRetrievalDate;
    this.cardRetrievalTime = cardRetrievalTime;
    this.cardSelectCompany = cardSelectCompany;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dropDate = dropDate;
    this.dropDateLabel = dropDateLabel;
    this.dropFrom = dropFrom;
    this.dropFromLabel = dropFromLabel;
    this.dropLoadLabel = dropLoadLabel;
    this.dropTo = dropTo;
    this.dropToLabel = dropToLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.retrievalDate = retrievalDate;
    this.retrievalDateLabel = retrievalDateLabel;
    this.retrievalInfoLabel = retrievalInfoLabel;
    this.retrievalTime = retrievalTime;
    this.retrievalTimeLabel = retrievalTimeLabel;
    this.thickDivider = thickDivider;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCompanyName = tvCompanyName;
    this.tvCurrentLocationLabel = tvCurrentLocationLabel;
  }

  /**
   * Uses the default binding component, so callers who never set one can inflate with just an
   * inflater and an optional parent.
   */
  @NonNull
  public static DialogDropLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDropLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_drop_load into root, attaching it only when
    // attachToRoot is true, and returns the binding object created for that layout, typed as this
    // class.
    return ViewDataBinding.<DialogDropLoadBinding>inflateInternal(inflater, R.layout.dialog_drop_load, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDropLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no parent layout parameters and the caller
    // must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDropLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree, whatever component is given.
    return ViewDataBinding.<DialogDropLoadBinding>inflateInternal(inflater, R.layout.dialog_drop_load, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_drop_load, using the default component.
   */
  public static DialogDropLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDropLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind uses the layout id to pick which binding class to build for
    // view, and the result is cast to this type.
    return (DialogDropLoadBinding)bind(component, view, R.layout.dialog_drop_load);
  }
}
