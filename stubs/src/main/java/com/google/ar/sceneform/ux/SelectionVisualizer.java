// Stand-in for Sceneform com.google.ar.sceneform.ux.SelectionVisualizer: marks the selected node.
package com.google.ar.sceneform.ux;

public interface SelectionVisualizer {
}
