// Stand-in for MPAndroidChart com.github.mikephil.charting.components.Legend: the labelled colors under a chart.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * Drawing reads only the custom entries, text size and enabled flag; spacing, offset,
     * drawInside, alignment and orientation are stored but ignored, unlike MPAndroidChart.
     */
    private List<LegendEntry> custom = new ArrayList<>();
    private float textSize = 10f, xEntrySpace, yEntrySpace, yOffset;
    private boolean drawInside;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;

    public void setCustom(List<LegendEntry> entries) { custom = new ArrayList<>(entries); }
    public void setCustom(LegendEntry[] entries) { custom = new ArrayList<>(Arrays.asList(entries)); }
    public List<LegendEntry> getCustom() { return custom; }
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
    public void setYOffset(float offset) { yOffset = offset; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
}
