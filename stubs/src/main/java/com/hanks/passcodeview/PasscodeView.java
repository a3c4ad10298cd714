// Stand-in for PasscodeView com.hanks.passcodeview.PasscodeView: a digit keypad. With a stored passcode it checks the entry against it; without one the code is typed twice to set it. It tells the listener success or failure.
package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Whether an entry is checked or has to be typed twice depends here only on whether a local
 * passcode is set; the library takes that mode from setPasscodeType instead.
 */
public class PasscodeView extends LinearLayout {
    public interface PasscodeViewListener {
        void onFail();

        void onSuccess(String number);
    }

    private final TextView display;
    private final StringBuilder entry = new StringBuilder();
    private int passcodeLength = 4;
    private String localPasscode = "", firstEntry;
    private PasscodeViewListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        display = new TextView(context);
        display.setTextSize(28);
        display.setGravity(Gravity.CENTER);
        addView(display);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        for (String k : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"}) {
            Button b = new Button(context);
            b.setText(k);
            b.setEnabled(!k.isEmpty());
            b.setOnClickListener(v -> press(k));
            keys.addView(b);
        }
        addView(keys);
        show();
    }

    public PasscodeView setPasscodeLength(int length) { passcodeLength = length; return this; }
    public PasscodeView setLocalPasscode(String passcode) { localPasscode = passcode == null ? "" : passcode; return this; }
    public PasscodeView setListener(PasscodeViewListener listener) { this.listener = listener; return this; }

    private void press(String key) {
        if (key.equals("\u232B")) { if (entry.length() > 0) entry.setLength(entry.length() - 1); show(); return; }
        entry.append(key);
        show();
        if (entry.length() < passcodeLength) return;
        String code = entry.toString();
        entry.setLength(0);
        show();
        if (!localPasscode.isEmpty()) {
            if (code.equals(localPasscode)) success(code); else fail();
        } else if (firstEntry == null) {
            firstEntry = code;
        } else if (firstEntry.equals(code)) {
            success(code);
        } else {
            firstEntry = null;
            fail();
        }
    }

    private void success(String code) { if (listener != null) listener.onSuccess(code); }

    private void fail() { if (listener != null) listener.onFail(); }

    private void show() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < passcodeLength; i++) s.append(i < entry.length() ? "\u25CF " : "\u25CB ");
        display.setText(s.toString().trim());
    }
}
