// Stand-in for com.github.mikephil.charting.highlight.Highlight (TODO)
package com.github.mikephil.charting.highlight;

public class Highlight {
}
