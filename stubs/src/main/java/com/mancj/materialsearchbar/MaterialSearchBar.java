// Stand-in for MaterialSearchBar com.mancj.materialsearchbar.MaterialSearchBar: a search field; a click opens it for typing, closing it clears the text.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Only a bare EditText; the library's suggestion list, icons and open and close animation are
 * absent here.
 */
public class MaterialSearchBar extends FrameLayout {
    private final EditText editText;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("Search");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() { return editText.getText().toString(); }

    public void addTextChangeListener(TextWatcher watcher) { editText.addTextChangedListener(watcher); }

    @Override public boolean performClick() {
        editText.requestFocus();
        return super.performClick();
    }

    public void closeSearch() {
        editText.setText("");
        editText.clearFocus();
    }
}
