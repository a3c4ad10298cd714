// Stand-in for iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity (TODO)
package iamutkarshtiwari.github.io.ananas.editimage;

public class EditImageActivity {
}
