// Stand-in for FABRevealMenu com.hlab.fabrevealmenu.listeners.OnFABMenuSelectedListener: told which entry was picked.
package com.hlab.fabrevealmenu.listeners;

import android.view.View;

public interface OnFABMenuSelectedListener {
    void onMenuItemSelected(View view, int id);
}
