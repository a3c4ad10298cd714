// Stand-in for com.google.ar.sceneform.ux.FootprintSelectionVisualizer (TODO)
package com.google.ar.sceneform.ux;

public class FootprintSelectionVisualizer {
}
