// Stand-in for HERE SDK com.here.android.mpa.common.MapSettings: keeps the map's disk cache folder.
package com.here.android.mpa.common;

public class MapSettings {
    private static String diskCacheRootPath;

    public static void setDiskCacheRootPath(String path) { diskCacheRootPath = path; }
}
