// Stand-in for Ananas photo editor iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity: shows the image with the tools asked for (text, finger paint in red, rotate a quarter turn, brighter, gray, crop to the middle square); Save writes the result to the output file and returns RESULT_OK, Cancel or Back returns RESULT_CANCELED.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {
    static final String SOURCE_PATH = "source_path", OUTPUT_PATH = "output_path", FILTER = "filter", ROTATE = "rotate",
            CROP = "crop", BRIGHTNESS = "brightness", PORTRAIT = "portrait", TEXT = "text", PAINT = "paint";

    private Bitmap bitmap;
    private ImageView image;
    private boolean painting;
    private float lastX, lastY;

    public static void start(Activity activity, Intent intent, int requestCode) { activity.startActivityForResult(intent, requestCode); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.getBooleanExtra(PORTRAIT, false)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bitmap = BitmapFactory.decodeFile(in.getStringExtra(SOURCE_PATH));
        if (bitmap == null) { setResult(RESULT_CANCELED); finish(); return; }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        image.setImageBitmap(bitmap);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tools = new LinearLayout(this);
        // Each tool here makes one fixed edit per tap, unlike the library's editor, where the user
        // sets the amount, color, position or area before applying it.
        if (in.getBooleanExtra(TEXT, false)) tools.addView(button("Text", () -> {
            EditText field = new EditText(this);
            new AlertDialog.Builder(this).setView(field).setPositiveButton("OK", (d, w) -> {
                Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.RED);
                p.setTextSize(out.getWidth() / 12f);
                p.setTextAlign(Paint.Align.CENTER);
                new Canvas(out).drawText(field.getText().toString(), out.getWidth() / 2f, out.getHeight() / 2f, p);
                show(out);
            }).show();
        }));
        if (in.getBooleanExtra(PAINT, false)) tools.addView(button("Paint", () -> {
            painting = !painting;
            if (painting) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }));
        if (in.getBooleanExtra(ROTATE, false)) tools.addView(button("Rotate", () -> {
            Matrix m = new Matrix();
            m.postRotate(90);
            show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
        }));
        if (in.getBooleanExtra(BRIGHTNESS, false)) tools.addView(button("Brighter", () -> {
            ColorMatrix m = new ColorMatrix();
            m.set(new float[]{1, 0, 0, 0, 20, 0, 1, 0, 0, 20, 0, 0, 1, 0, 20, 0, 0, 0, 1, 0});
            show(filtered(m));
        }));
        if (in.getBooleanExtra(FILTER, false)) tools.addView(button("Gray", () -> {
            ColorMatrix m = new ColorMatrix();
            m.setSaturation(0);
            show(filtered(m));
        }));
        if (in.getBooleanExtra(CROP, false)) tools.addView(button("Crop", () -> {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The library lets the user drag the crop frame; here it is always the centered
            // square, so a 400×300 image gives the 300×300 block starting at x 50.
            show(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side));
        }));
        tools.addView(button("Cancel", () -> { setResult(RESULT_CANCELED); finish(); }));
        tools.addView(button("Save", this::save));
        root.addView(tools);
        image.setOnTouchListener((v, e) -> {
            if (!painting || image.getWidth() == 0) return false;
            float x = e.getX() * bitmap.getWidth() / image.getWidth(), y = e.getY() * bitmap.getHeight() / image.getHeight();
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.RED);
                p.setStrokeWidth(bitmap.getWidth() / 100f + 1);
                new Canvas(bitmap).drawLine(lastX, lastY, x, y, p);
                image.invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        });
        setContentView(root);
    }

    private Button button(String text, Runnable action) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(v -> action.run());
        return b;
    }

    private Bitmap filtered(ColorMatrix m) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(bitmap, 0, 0, p);
        return out;
    }

    private void show(Bitmap b) {
        bitmap = b;
        image.setImageBitmap(b);
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra(OUTPUT_PATH))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
