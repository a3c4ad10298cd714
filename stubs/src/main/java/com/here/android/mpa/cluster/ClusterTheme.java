// Stand-in for HERE SDK com.here.android.mpa.cluster.ClusterTheme: which style a cluster of a given size takes.
package com.here.android.mpa.cluster;

import java.util.ArrayList;
import java.util.List;

public class ClusterTheme {
    private final List<Object[]> ranges = new ArrayList<>();

    public void setStyleForDensityRange(int min, int max, BasicClusterStyle style) { ranges.add(new Object[]{min, max, style}); }
}
