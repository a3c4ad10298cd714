package com.tsengvn.pcs.ui.Driver.Camera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tsengvn.pcs.Util.ValidationUtils;

import java.io.File;

/**
 * Takes one picture with the device camera and returns its file as the "path" extra.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int CAPTURE_CODE = 1;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValidationUtils.createTempFolder();
        imageFile = ValidationUtils.generateTempImageFile();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", imageFile));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, CAPTURE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_CODE && resultCode == RESULT_OK)
            setResult(RESULT_OK, new Intent().putExtra("path", imageFile.getAbsolutePath()));
        else
            setResult(RESULT_CANCELED);
        finish();
    }
}
