// Stand-in for com.github.mikephil.charting.animation.Easing (TODO)
package com.github.mikephil.charting.animation;

public class Easing {
}
