/*
 * Turns a dispatch load signature layout resource into an object whose public final fields point
 * at its child views, so callers never need their own findViewById calls. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each required view by id and hands
 * them all to the private constructor. If any required view is absent, bind throws instead of
 * returning a partly filled object. Once built, the binding only holds references and keeps no
 * other state.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tsengvn.pcs.R;

public final class FragmentDispatchLoadSignatureBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the same cast root view here and to the public root field,
     * so the two refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dispatchLoadSignature;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layoutLoad;

    /**
     * Not looked up by id: bind casts the root view itself, so this is always the same instance as
     * rootView.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPieces;

    @NonNull
    public final TextView tvRef;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView updateLoadId;

    @NonNull
    public final TextView updateLoadSignClear;

    @NonNull
    public final TextView updateLoadSignDate;

    /**
     * The pieces and weight fields are EditText rather than TextView, so their contents can be
     * typed in and read back with getText.
     */
    @NonNull
    public final EditText updateLoadSignPieces;

    @NonNull
    public final TextView updateLoadSignReference;

    @NonNull
    public final TextView updateLoadSignSave;

    @NonNull
    public final TextView updateLoadSignTime;

    @NonNull
    public final EditText updateLoadSignWeight;

    /**
     * Signature drawing surface from the gcacace SignaturePad library.
     */
    @NonNull
    public final SignaturePad updateLoadSignpad;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private FragmentDispatchLoadSignatureBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dispatchLoadSignature, @NonNull LinearLayout layout2,
            @NonNull LinearLayout layout3, @NonNull LinearLayout layoutLoad,
            @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull TextView tv1,
            @NonNull TextView tvDate, @NonNull TextView tvPieces, @NonNull TextView tvRef,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWeight,
            @NonNull TextView updateLoadId, @NonNull TextView updateLoadSignClear,
            @NonNull TextView updateLoadSignDate, @NonNull EditText updateLoadSignPieces,
            @NonNull TextView updateLoadSignReference, @NonNull TextView updateLoadSignSave,
            @NonNull TextView updateLoadSignTime, @NonNull EditText updateLoadSignWeight,
            @NonNull SignaturePad updateLoadSignpad) {
        // Stores references only; no copying or checking happens here, because bind has already
        // verified each view.
        this.rootView = rootView;
        this.dispatchLoadSignature = dispatchLoadSignature;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layoutLoad = layoutLoad;
        this.root = root;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tvDate = tvDate;
        this.tvPieces = tvPieces;
        this.tvRef = tvRef;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWeight = tvWeight;
        this.updateLoadId = updateLoadId;
        this.updateLoadSignClear = updateLoadSignClear;
        this.updateLoadSignDate = updateLoadSignDate;
        this.updateLoadSignPieces = updateLoadSignPieces;
        this.updateLoadSignReference = updateLoadSignReference;
        this.updateLoadSignSave = updateLoadSignSave;
        this.updateLoadSignTime = updateLoadSignTime;
        this.updateLoadSignWeight = updateLoadSignWeight;
        this.updateLoadSignpad = updateLoadSignpad;
    }

    /**
     * Returns the outermost RelativeLayout that inflate produced or that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated with no parent to resolve its root
     * layout parameters against.
     */
    @NonNull
    public static FragmentDispatchLoadSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDispatchLoadSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards. This
        // means parent must be non-null whenever attachToParent is true, or addView is called on
        // null.
        View root = inflater.inflate(R.layout.fragment_dispatch_load_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached, when requested, before binding, but binding does not depend on
        // attachment because lookups search only within root.
        return bind(root);
    }

    /**
     * Root must be a RelativeLayout containing every required id, otherwise the cast fails or the
     * NullPointerException below is thrown.
     */
    @NonNull
    public static FragmentDispatchLoadSignatureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the throw,
        // with id still holding the id that failed. Example: if tv_ref is absent, the four lookups
        // after toolbar succeed up to tv_pieces, tv_ref returns null, the break fires, and the
        // message names tv_ref.
        missingId: {
            id = R.id.dispatch_load_signature;
            LinearLayout dispatchLoadSignature = rootView.findViewById(id);
            if (dispatchLoadSignature == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            LinearLayout layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout_load;
            LinearLayout layoutLoad = rootView.findViewById(id);
            if (layoutLoad == null) {
                break missingId;
            }

            // A cast rather than a lookup, so id is not updated here, and a wrong root type raises
            // ClassCastException rather than the missing-view message.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_pieces;
            TextView tvPieces = rootView.findViewById(id);
            if (tvPieces == null) {
                break missingId;
            }

            id = R.id.tv_ref;
            TextView tvRef = rootView.findViewById(id);
            if (tvRef == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.update_load_id;
            TextView updateLoadId = rootView.findViewById(id);
            if (updateLoadId == null) {
                break missingId;
            }

            id = R.id.update_load_sign_clear;
            TextView updateLoadSignClear = rootView.findViewById(id);
            if (updateLoadSignClear == null) {
                break missingId;
            }

            id = R.id.update_load_sign_date;
            TextView updateLoadSignDate = rootView.findViewById(id);
            if (updateLoadSignDate == null) {
                break missingId;
            }

            id = R.id.update_load_sign_pieces;
            // findViewById infers the target type, so an id that exists but belongs to a different
            // widget type fails with ClassCastException, not with the null branch.
            EditText updateLoadSignPieces = rootView.findViewById(id);
            if (updateLoadSignPieces == null) {
                break missingId;
            }

            id = R.id.update_load_sign_reference;
            TextView updateLoadSignReference = rootView.findViewById(id);
            if (updateLoadSignReference == null) {
                break missingId;
            }

            id = R.id.update_load_sign_save;
            TextView updateLoadSignSave = rootView.findViewById(id);
            if (updateLoadSignSave == null) {
                break missingId;
            }

            id = R.id.update_load_sign_time;
            TextView updateLoadSignTime = rootView.findViewById(id);
            if (updateLoadSignTime == null) {
                break missingId;
            }

            id = R.id.update_load_sign_weight;
            EditText updateLoadSignWeight = rootView.findViewById(id);
            if (updateLoadSignWeight == null) {
                break missingId;
            }

            // This is the last lookup; falling through it means every required view was found.
            id = R.id.update_load_signpad;
            SignaturePad updateLoadSignpad = rootView.findViewById(id);
            if (updateLoadSignpad == null) {
                break missingId;
            }

            // The root view is cast a second time for the rootView argument, giving the same
            // object as the root local.
            return new FragmentDispatchLoadSignatureBinding((RelativeLayout) rootView,
                    dispatchLoadSignature, layout2, layout3, layoutLoad, root, toolbar, tv1, tvDate,
                    tvPieces, tvRef, tvTime, tvTitle, tvWeight, updateLoadId, updateLoadSignClear,
                    updateLoadSignDate, updateLoadSignPieces, updateLoadSignReference,
                    updateLoadSignSave, updateLoadSignTime, updateLoadSignWeight, updateLoadSignpad
            );
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, making the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked exception, so callers get no checked signal and
        // a bad layout surfaces at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
