// Stand-in for iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder (TODO)
package iamutkarshtiwari.github.io.ananas.editimage;

public class ImageEditorIntentBuilder {
}
