/*
 * Decodes the image file named by the caller into one full-size bitmap and shows it under a
 * toolbar whose up arrow just closes the screen.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.databinding.ActivityPhotoViewerBinding;

/**
 * Full-screen, zoomable view of one chat image, read from the file named by the "FilePath" extra.
 */
public class PhotoviewerActivity extends AppCompatActivity {
    ActivityPhotoViewerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Back");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        String filePath = getIntent().getStringExtra("FilePath");
        // decodeFile returns null when the file is missing or is not an image, which leaves the
        // view empty. The file is decoded at full resolution, with no sampling.
        binding.fullscreenContent.setImageBitmap(BitmapFactory.decodeFile(filePath));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish returns to whatever screen started this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
