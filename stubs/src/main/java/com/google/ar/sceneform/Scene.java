// Stand-in for Sceneform com.google.ar.sceneform.Scene: the nodes of a SceneView, its camera and touch listeners.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    public interface OnPeekTouchListener {
        void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final Camera camera = new Camera();
    private final List<Node> children = new ArrayList<>();
    private final List<OnPeekTouchListener> peekTouchListeners = new ArrayList<>();

    public Camera getCamera() { return camera; }
    public void addChild(Node node) { children.add(node); }
    public void addOnPeekTouchListener(OnPeekTouchListener listener) { peekTouchListeners.add(listener); }

    void touch(MotionEvent event) {
        // No hit test is made here: each listener gets an empty HitTestResult, unlike Sceneform,
        // which reports the node touched.
        for (OnPeekTouchListener l : new ArrayList<>(peekTouchListeners)) l.onPeekTouch(new HitTestResult(), event);
    }
}
