// Stand-in for HERE SDK com.here.android.mpa.common.CopyrightLogoPosition: where the map's logo sits.
package com.here.android.mpa.common;

public enum CopyrightLogoPosition {
    BOTTOM_RIGHT
}
