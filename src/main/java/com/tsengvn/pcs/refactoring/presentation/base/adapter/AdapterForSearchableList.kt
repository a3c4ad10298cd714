/*
 * Gives list adapters a search-string hook and highlight helpers; the CharSequence overload
 * converts to String and passes it to the extension, which calls Util.highlightTextView.
 */
package com.tsengvn.pcs.refactoring.presentation.base.adapter

import android.widget.TextView
import com.tsengvn.pcs.Util.Util

interface AdapterForSearchableList {
    fun updateSearchString(text: String)
    fun TextView.setAndHighlight(searchString: String, value: String) {
        Util.highlightTextView(searchString, value, this)
    }

    fun setAndHighlight(textView: TextView, searchString: String, value: CharSequence) =
        textView.setAndHighlight(searchString, value.toString())
}
