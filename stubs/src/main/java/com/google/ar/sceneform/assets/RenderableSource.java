// Stand-in for Sceneform com.google.ar.sceneform.assets.RenderableSource: where a model is loaded from, and how.
package com.google.ar.sceneform.assets;

import android.content.Context;
import android.net.Uri;

public class RenderableSource {
    public enum SourceType { GLB }

    public enum RecenterMode { CENTER }

    private final Uri uri;

    private RenderableSource(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Uri uri;

        public Builder setSource(Context context, Uri uri, SourceType type) { this.uri = uri; return this; }
        /**
         * This and the recenter mode are ignored here; Sceneform applies both to the model.
         */
        public Builder setScale(float scale) { return this; }
        public Builder setRecenterMode(RecenterMode mode) { return this; }
        public RenderableSource build() { return new RenderableSource(uri); }
    }
}
