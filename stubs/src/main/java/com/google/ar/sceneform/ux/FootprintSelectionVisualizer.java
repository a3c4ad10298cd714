// Stand-in for Sceneform com.google.ar.sceneform.ux.FootprintSelectionVisualizer: marks the selected node with a footprint (nothing is drawn here).
package com.google.ar.sceneform.ux;

public class FootprintSelectionVisualizer implements SelectionVisualizer {
}
