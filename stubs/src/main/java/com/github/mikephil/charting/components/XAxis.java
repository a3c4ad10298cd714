// Stand-in for MPAndroidChart com.github.mikephil.charting.components.XAxis: the axis of a bar chart's positions.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawGridLines = true;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
}
