/*
 * Shows one photo picked from the gallery, taken with the camera or opened for inspection, and
 * lets the user keep it as is or pick a gray or soft-glow version before returning it to the
 * caller. onCreate loads a reduced, upright copy of the image into originalBitmap and starts two
 * background tasks that build the filtered bitmaps from it. The filter buttons swap which bitmap
 * is held in currentBitmap and set isEdited. Done, Cancel and Back all run FinishEdit, which
 * writes currentBitmap back to the same path when it was edited and returns an "Add" result.
 * Remove instead returns the path with "Remove".
 */
package com.tsengvn.pcs.ui.Driver.Camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.ValidationUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.alhazmy13.imagefilter.ImageFilter;

public class PostImageView extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout layout_Remove, layout_Done, layout_filter, btn_original, btn_gray, btn_magic;
    ImageView postImageView_image, image_original, image_gray, image_magic;
    String filePath;
    Bitmap originalBitmap, bitmap_gray, bitmap_magic, currentBitmap;
    /**
     * Stays 0 when the intent carries no RequestCode extra, so none of the three visibility
     * branches below run and every control stays shown.
     */
    int requestCode;
    final int POSTGALLERYCODE = 103;
    final int POSTCAMERACODE = 102;
    final int POSTINSPECTCODE = 105;
    /**
     * Read by FinishEdit to decide whether currentBitmap must be written back to filePath; only
     * the gray and magic buttons set it true.
     */
    boolean isEdited = false;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image_view);
        context = this;
        layout_Remove = (RelativeLayout) findViewById(R.id.layout_Remove);
        layout_Done = (RelativeLayout) findViewById(R.id.layout_Done);
        layout_filter = (RelativeLayout) findViewById(R.id.layout_filter);
        postImageView_image = (ImageView) findViewById(R.id.PostImageView_image);
        image_original = (ImageView) findViewById(R.id.image_original);
        image_gray = (ImageView) findViewById(R.id.image_gray);
        image_magic = (ImageView) findViewById(R.id.image_magic);
        btn_original = (RelativeLayout) findViewById(R.id.layout_original);
        btn_gray = (RelativeLayout) findViewById(R.id.layout_gray);
        btn_magic = (RelativeLayout) findViewById(R.id.layout_magic);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar2);

        if (myToolbar != null) {
            setSupportActionBar(myToolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Cancel");
        }


        Intent i = getIntent();
        if (i.hasExtra("RequestCode")) {
            requestCode = i.getIntExtra("RequestCode", POSTGALLERYCODE);
        }

        // Gallery and camera images can only be kept or filtered, so Remove is hidden; an
        // inspected image loses Done and the filter strip, leaving Remove and Cancel.
        if (requestCode == POSTGALLERYCODE) {
            layout_Remove.setVisibility(View.GONE);
        } else if (requestCode == POSTCAMERACODE) {
            layout_Remove.setVisibility(View.GONE);
        } else if (requestCode == POSTINSPECTCODE) {
            layout_Done.setVisibility(View.GONE);
            layout_filter.setVisibility(View.GONE);
        }

        try {
            if (i.hasExtra("ImagePath")) {
                filePath = i.getStringExtra("ImagePath");
                Util.setFirebaseKey(Util.KEY_POSTIMAGE_FILEPATH, filePath);
                File file = new File(filePath);
                float fileSize = Util.calculateFileSize(file);

                // decodeFile gives null for an unreadable file, and the compress call below then
                // throws; the catch only logs it, and the listeners are still attached because
                // they are set after the try.
                originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // Re-encoding at JPEG quality 20 and decoding the bytes gives a lossy, lighter
                // copy in memory; the size check below decides whether that copy or a fresh full
                // decode is kept.
                ByteArrayOutputStream bostream = new ByteArrayOutputStream();
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bostream);

                InputStream in = new ByteArrayInputStream(bostream.toByteArray());
                originalBitmap = BitmapFactory.decodeStream(in);

                //File is too large to load in full, so the compressed copy above is kept
                if (fileSize > 3) {
                    Util.setFirebaseCustomLog("CallPostImage", "File Size = " + fileSize);
                } else {
                    Log.d("FILE SIZE", "File Size Original: " + fileSize);
                    originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }

                // Landscape bitmaps are turned 90 degrees so the preview is always portrait: a
                // 4000x3000 image becomes 3000x4000, while a 3000x4000 one is left alone.
                if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                }
                // Starting with the original while isEdited is false means Done with no filter
                // chosen rewrites nothing.
                currentBitmap = originalBitmap;

                postImageView_image.setImageBitmap(currentBitmap);
                image_original.setImageBitmap(originalBitmap);
                // Both tasks read originalBitmap, so they are started only after it has been
                // decoded and rotated.
                new FilterGray().execute();
                new FilterMagic().execute();

            }
        } catch (Exception e) {
            Util.setFirebaseCustomLog("Post Image 2: ", e.toString());
        }

        layout_Remove.setOnClickListener(this);
        layout_Done.setOnClickListener(this);
        btn_original.setOnClickListener(this);
        btn_gray.setOnClickListener(this);
        btn_magic.setOnClickListener(this);

    }

    /**
     * The toolbar home button, titled "Cancel", saves and returns through FinishEdit just like
     * Done.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                new FinishEdit().execute();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back also goes through FinishEdit, so leaving the screen returns an "Add" result rather
        // than cancelling.
        new FinishEdit().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_Done:
                new FinishEdit().execute();
                break;

            case R.id.layout_Remove:
                // Remove hands the path back without touching the file.
                Intent intent = new Intent();
                intent.putExtra("Action", "Remove");
                intent.putExtra("ImagePath", filePath);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.layout_original:
                // Going back to the original clears isEdited, so an earlier filter choice is not
                // written out.
                isEdited = false;
                postImageView_image.setImageBitmap(originalBitmap);
                currentBitmap = originalBitmap;
                break;

            case R.id.layout_gray:
                isEdited = true;
                postImageView_image.setImageBitmap(bitmap_gray);
                currentBitmap = bitmap_gray;
                break;

            case R.id.layout_magic:
                isEdited = true;
                postImageView_image.setImageBitmap(bitmap_magic);
                currentBitmap = bitmap_magic;
                break;
        }
    }

    /**
     * Runs the library's GRAY filter on originalBitmap; an OutOfMemoryError is logged and null is
     * returned, which FilterGray takes as the filter being unavailable.
     */
    public Bitmap filterGray() {
        Bitmap img = null;
        try {
            img = ImageFilter.applyFilter(originalBitmap, ImageFilter.Filter.GRAY);
        } catch (OutOfMemoryError e) {
            Util.setFirebaseCustomLog("Gray Filter", e.toString());
        }

        return img;
    }

    /**
     * Same as filterGray with the SOFT_GLOW filter; a null result makes FilterMagic hide the magic
     * button.
     */
    public Bitmap filterMagic() {
        Bitmap img = null;
        try {
            img = ImageFilter.applyFilter(originalBitmap, ImageFilter.Filter.SOFT_GLOW);
        } catch (OutOfMemoryError e) {
            Util.setFirebaseCustomLog("Light Filter", e.toString());
        }

        return img;
    }

    /**
     * Shows a blocking progress dialog, does the file writing off the main thread, then sets the
     * "Add" result and finishes the activity.
     */
    private class FinishEdit extends AsyncTask<String, String, String> {
        SweetAlertDialog sweetProgressDialog;

        @Override
        protected String doInBackground(String... strings) {
            File file = new File(filePath);

            // The edited image is written beside the old file, which it replaces at the same path
            // only once fully written, so the path handed back stays valid and a failed write
            // keeps the original. Write errors are only printed.
            if (isEdited) {
                File edited = new File(filePath + ".tmp");
                try {
                    FileOutputStream out = new FileOutputStream(edited);
                    boolean written;
                    try {
                        written = currentBitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    if (!written) {
                        throw new IOException("The edited image was not written");
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    edited.renameTo(file);

                } catch (Exception e) {
                    edited.delete();
                    e.printStackTrace();
                }
            }

            // The size is checked after any write; a null result above 3 tells onPostExecute to
            // rewrite the file, while "" leaves it as it is.
            float fileSize = Util.calculateFileSize(file);
            if (fileSize > 3) {
                return null;
            }

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // On null, originalBitmap is re-encoded at quality 20 over filePath on the main
            // thread, whether or not an edited image was saved first; errors are only printed and
            // the result is still returned.
            if (s == null) {
                try {
                    File file = new File(filePath);
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The dismiss is guarded and its exceptions are swallowed so the result is always set
            // and the activity always finishes.
            if (sweetProgressDialog != null && sweetProgressDialog.isShowing()) {
                try {
                    sweetProgressDialog.dismiss();
                } catch (Exception e) {

                }
            }

            Intent intent = new Intent();
            intent.putExtra("Action", "Add");
            intent.putExtra("ImagePath", filePath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            sweetProgressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetProgressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            sweetProgressDialog.setTitleText("Saving changes...");
            sweetProgressDialog.setCancelable(false);
            sweetProgressDialog.show();
        }
    }

    /**
     * A null result means the filter failed, so the gray button is hidden; "" shows the thumbnail.
     * The saved copy's path is only used to log its size, and a failed save or any exception after
     * the filter still returns "".
     */
    private class FilterGray extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                bitmap_gray = filterGray();
                if (bitmap_gray == null) {
                    return null;
                }
                String path = ValidationUtils.saveFilterWithoutCompression(context, bitmap_gray);
                if (path == null) {
                    return "";
                }
                Log.d("FILE SIZE", "File Size Gray: " + Util.calculateFileSize(new File(path)));
            } catch (Exception e) {

            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                btn_gray.setVisibility(View.GONE);
                // With one button gone, the filter row is re-centred around the buttons that
                // remain.
                layout_filter.setGravity(Gravity.CENTER);
            } else {
                image_gray.setImageBitmap(bitmap_gray);
            }
        }
    }

    /**
     * Works like FilterGray for the soft-glow filter, but also owns the "Setting up filters..."
     * dialog, which closes when this task ends whatever state the gray task is in.
     */
    private class FilterMagic extends AsyncTask<String, String, String> {
        SweetAlertDialog sweetProgressDialog;

        @Override
        protected String doInBackground(String... strings) {
            try {
                bitmap_magic = filterMagic();
                if (bitmap_magic == null) {
                    return null;
                }
                String path = ValidationUtils.saveFilterWithoutCompression(context, bitmap_magic);
                if (path == null) {
                    return "";
                }
                Log.d("FILE SIZE", "File Size Magic: " + Util.calculateFileSize(new File(path)));
            } catch (Exception e) {

            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed before branching so it closes on both outcomes.
            sweetProgressDialog.dismiss();
            if (s == null) {
                btn_magic.setVisibility(View.GONE);
                layout_filter.setGravity(Gravity.CENTER);
            } else {
                image_magic.setImageBitmap(bitmap_magic);
            }
        }

        @Override
        protected void onPreExecute() {
            sweetProgressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetProgressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            sweetProgressDialog.setTitleText("Setting up filters...");
            sweetProgressDialog.setCancelable(false);
            sweetProgressDialog.show();
        }
    }
}
