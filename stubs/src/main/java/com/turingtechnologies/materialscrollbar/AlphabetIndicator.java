// Stand-in for MaterialScrollBar com.turingtechnologies.materialscrollbar.AlphabetIndicator: shows, while the scroll bar is dragged, the letter that the adapter gives the item at the handle.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;

public class AlphabetIndicator {
    public AlphabetIndicator(Context context) { }
}
