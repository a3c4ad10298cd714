// Stand-in for Ananas photo editor iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder: the intent that opens EditImageActivity on an image file, naming the file to save to and the tools to offer.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.content.Context;
import android.content.Intent;

public class ImageEditorIntentBuilder {
    private final Intent intent;

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath) {
        intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(EditImageActivity.SOURCE_PATH, sourcePath);
        intent.putExtra(EditImageActivity.OUTPUT_PATH, outputPath);
    }

    public ImageEditorIntentBuilder withAddText() { intent.putExtra(EditImageActivity.TEXT, true); return this; }
    public ImageEditorIntentBuilder withPaintFeature() { intent.putExtra(EditImageActivity.PAINT, true); return this; }
    public ImageEditorIntentBuilder withFilterFeature() { intent.putExtra(EditImageActivity.FILTER, true); return this; }
    public ImageEditorIntentBuilder withRotateFeature() { intent.putExtra(EditImageActivity.ROTATE, true); return this; }
    public ImageEditorIntentBuilder withCropFeature() { intent.putExtra(EditImageActivity.CROP, true); return this; }
    public ImageEditorIntentBuilder withBrightnessFeature() { intent.putExtra(EditImageActivity.BRIGHTNESS, true); return this; }
    public ImageEditorIntentBuilder forcePortrait(boolean portrait) { intent.putExtra(EditImageActivity.PORTRAIT, portrait); return this; }

    public Intent build() { return intent; }
}
