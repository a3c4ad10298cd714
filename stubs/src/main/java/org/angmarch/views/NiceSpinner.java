// Stand-in for NiceSpinner org.angmarch.views.NiceSpinner: a text field that shows the picked item and, when tapped, lists the items in a dialog to pick from.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (items.isEmpty()) return;
            CharSequence[] names = new CharSequence[items.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
            // Lists every item in a dialog; the library opens a dropdown under the field that
            // leaves out the item already picked.
            new AlertDialog.Builder(getContext()).setItems(names, (d, which) -> {
                setSelectedIndex(which);
                if (listener != null) listener.onItemSelected(this, this, which, which);
            }).show();
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(0);
    }

    public Object getItemAtPosition(int position) { return items.get(position); }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) { this.listener = listener; }
}
