// Stand-in for Sceneform com.google.ar.sceneform.rendering.ModelRenderable: a 3D model. No renderer here: building one only checks that a local model file exists (else it fails with FileNotFoundException).
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import com.google.ar.sceneform.assets.RenderableSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable {
    private ModelRenderable() { }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Uri uri;

        public Builder setSource(Context context, Uri uri) { this.uri = uri; return this; }
        public Builder setSource(Context context, RenderableSource source) { this.uri = source.getUri(); return this; }
        public Builder setRegistryId(Object id) { return this; }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> f = new CompletableFuture<>();
            if (uri != null && "file".equals(uri.getScheme()) && !new File(uri.getPath()).exists())
                f.completeExceptionally(new FileNotFoundException(uri.getPath()));
            else f.complete(new ModelRenderable());
            return f;
        }
    }
}
