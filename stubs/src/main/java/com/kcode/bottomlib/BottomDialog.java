// Stand-in for BottomLib com.kcode.bottomlib.BottomDialog: a bottom sheet listing items and a cancel entry; a picked item's position goes to the listener.
package com.kcode.bottomlib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomDialog extends BottomSheetDialogFragment {
    public interface OnClickListener {
        void click(int position);
    }

    private OnClickListener listener;

    public static BottomDialog newInstance(String title, String cancel, String[] items) {
        BottomDialog dialog = new BottomDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cancel", cancel);
        args.putStringArray("items", items);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnClickListener listener) { this.listener = listener; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        Bundle args = requireArguments();
        if (args.getString("title", "").length() > 0) list.addView(row(list, args.getString("title"), null));
        String[] items = args.getStringArray("items");
        for (int i = 0; items != null && i < items.length; i++) {
            final int position = i;
            list.addView(row(list, items[i], v -> { dismiss(); if (listener != null) listener.click(position); }));
        }
        list.addView(row(list, args.getString("cancel", ""), v -> dismiss()));
        return list;
    }

    private TextView row(ViewGroup parent, String text, View.OnClickListener click) {
        TextView t = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(text);
        if (click != null) t.setOnClickListener(click);
        return t;
    }
}
