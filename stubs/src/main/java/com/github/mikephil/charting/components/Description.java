// Stand-in for MPAndroidChart com.github.mikephil.charting.components.Description: a chart's caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
