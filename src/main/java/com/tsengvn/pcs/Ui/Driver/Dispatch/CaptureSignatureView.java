package com.tsengvn.pcs.ui.Driver.Dispatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Signature view type that the signature screens declare; they draw on a SignaturePad instead.
 */
public class CaptureSignatureView extends View {
    public CaptureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
