/*
 * Copies the trip's piece, space and weight totals into three text views whenever setTripData is
 * called or the binding is invalidated. setTripData sets flag 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, converts each
 * Integer total to a string and writes all three views. Nothing inside the TripDetailsLocal object
 * is observed, so the views refresh only on another setTripData call or on invalidation.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal;

public class FragmentTripBuilderBindingImpl extends FragmentTripBuilderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 22 come from view ids. Slots 0 to 4 are the shimmer root, the constraint layout
    // and the pieces, weight and space text views.
    sViewsWithIds.put(R.id.include_search, 5);
    sViewsWithIds.put(R.id.include_filters, 6);
    sViewsWithIds.put(R.id.cardButtons, 7);
    sViewsWithIds.put(R.id.btnSelectAll, 8);
    sViewsWithIds.put(R.id.ivSelectAll, 9);
    sViewsWithIds.put(R.id.ivDeselectAll, 10);
    sViewsWithIds.put(R.id.btnDeliver, 11);
    sViewsWithIds.put(R.id.btnDrop, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.layoutPieces, 14);
    sViewsWithIds.put(R.id.tvPiecesLabel, 15);
    sViewsWithIds.put(R.id.layoutWeight, 16);
    sViewsWithIds.put(R.id.tvWeightLabel, 17);
    sViewsWithIds.put(R.id.layoutSpace, 18);
    sViewsWithIds.put(R.id.tvSpaceLabel, 19);
    sViewsWithIds.put(R.id.rvLoads, 20);
    sViewsWithIds.put(R.id.fabUp, 21);
    sViewsWithIds.put(R.id.btnConfirm, 22);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

  public FragmentTripBuilderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array length: the highest slot, 22 (btnConfirm), plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentTripBuilderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observed local fields, so no change inside the trip data is watched.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[22]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.view.View) bindings[13]
        , (com.github.clans.fab.FloatingActionButton) bindings[21]
        , bindings[6] != null ? LayoutTripBuilderLoadFiltersBinding.bind((View) bindings[6]) : null
        , bindings[5] != null ? LayoutSearchWithFiltersBinding.bind((View) bindings[5]) : null
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[17]
        );
    // Kept only so that its tag can be cleared; the parent has no public field for this layout.
    this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.boundView1.setTag(null);
    this.shimmerLayout.setTag(null);
    this.tvPieces.setTag(null);
    this.tvSpace.setTag(null);
    this.tvWeight.setTag(null);
    setRootTag(root);
    // This ensures that the first pass runs and writes the totals, even when they are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x2 means a full refresh and drops bit 0x1, which the 0x3
        // mask covers anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the tripData variable
        if (9 == variableId) {
            setTripData((com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setTripData(@Nullable TripDetailsLocal TripData) {
    this.mTripData = TripData;
    synchronized(this) {
      // Bit 0x1 is the tripData flag in the mapping at the end of the class.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change notification leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together under the lock means a setTripData call made during the view
      // updates leaves fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal tripData = mTripData;
    java.lang.Integer tripDataTotalPcs = null;
    java.lang.Integer tripDataTotalSpc = null;
    java.lang.String tripDataTotalPcsToString = null;
    java.lang.Integer tripDataTotalWgt = null;
    java.lang.String tripDataTotalSpcToString = null;
    java.lang.String tripDataTotalWgtToString = null;

    // Either bit reruns the evaluation of all three totals.
    if ((dirtyFlags & 0x3L) != 0) {



                if (tripData != null) {
                    // read tripData.totalWgt
                    tripDataTotalWgt = tripData.getTotalWgt();
                    // read tripData.totalSpc
                    tripDataTotalSpc = tripData.getTotalSpc();
                    // read tripData.totalPcs
                    tripDataTotalPcs = tripData.getTotalPcs();
                }


                // For example, totalWgt 1500 becomes "1500". A null trip or a null total leaves
                // the string null.
                if (tripDataTotalWgt != null) {
                    // read tripData.totalWgt.toString()
                    tripDataTotalWgtToString = tripDataTotalWgt.toString();
                }
                if (tripDataTotalSpc != null) {
                    // read tripData.totalSpc.toString()
                    tripDataTotalSpcToString = tripDataTotalSpc.toString();
                }
                if (tripDataTotalPcs != null) {
                    // read tripData.totalPcs.toString()
                    tripDataTotalPcsToString = tripDataTotalPcs.toString();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Each total goes to its own view, and a null string leaves that view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPieces, tripDataTotalPcsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpace, tripDataTotalSpcToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, tripDataTotalWgtToString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): tripData
        flag 1 (0x2L): null
    flag mapping end*/
}
