// Stand-in for BottomDialogs com.github.javiersantos.bottomdialogs.BottomDialog: a Material bottom sheet with a title, a custom view and a positive and a negative button.
package com.github.javiersantos.bottomdialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog {
    public interface ButtonCallback {
        void onClick(BottomDialog dialog);
    }

    private final BottomSheetDialog dialog;

    private BottomDialog(Builder b) {
        Context c = b.context;
        dialog = new BottomSheetDialog(c);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextSize(20);
        root.addView(title);
        if (b.customView != null) {
            if (b.customView.getParent() instanceof ViewGroup) ((ViewGroup) b.customView.getParent()).removeView(b.customView);
            root.addView(b.customView);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.addView(button(c, b.negativeText, b.negativeTextColor, 0, b.negative), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(c, b.positiveText, b.positiveTextColor, b.positiveBackgroundColor, b.positive), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private Button button(Context c, String text, int textColor, int background, ButtonCallback callback) {
        Button button = new Button(c);
        button.setText(text);
        if (textColor != 0) button.setTextColor(textColor);
        if (background != 0) button.setBackgroundColor(background);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // With a callback set, only the callback runs and the sheet stays open unless it calls
        // dismiss(), whereas BottomDialogs by default also dismisses after the callback.
        button.setOnClickListener(v -> { if (callback != null) callback.onClick(this); else dismiss(); });
        return button;
    }

    public void dismiss() { dialog.dismiss(); }

    public static class Builder {
        private final Context context;
        private String title = "", positiveText, negativeText;
        private View customView;
        private int positiveTextColor, positiveBackgroundColor, negativeTextColor;
        private ButtonCallback positive, negative;

        public Builder(Context context) { this.context = context; }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setCustomView(View view) { customView = view; return this; }
        public Builder setPositiveText(String text) { positiveText = text; return this; }
        public Builder setPositiveBackgroundColorResource(int colorRes) { positiveBackgroundColor = context.getResources().getColor(colorRes); return this; }
        public Builder setPositiveTextColorResource(int colorRes) { positiveTextColor = context.getResources().getColor(colorRes); return this; }
        public Builder onPositive(ButtonCallback callback) { positive = callback; return this; }
        public Builder setNegativeText(String text) { negativeText = text; return this; }
        public Builder setNegativeTextColorResource(int colorRes) { negativeTextColor = context.getResources().getColor(colorRes); return this; }
        public Builder onNegative(ButtonCallback callback) { negative = callback; return this; }

        public BottomDialog show() {
            BottomDialog d = new BottomDialog(this);
            d.dialog.show();
            return d;
        }
    }
}
