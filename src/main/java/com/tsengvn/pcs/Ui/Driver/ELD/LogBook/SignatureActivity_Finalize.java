/*
 * Lets the user draw a signature, and on confirm trims it to its inked area, compresses it to JPEG
 * at quality 20 and Base64-encodes it. It then saves the string in the "Signature" preferences
 * file with a shouldRotate flag of true. The same string goes back to the calling activity as the
 * result intent's data URI, along with the "Date" extra it was started with, and the activity
 * finishes. On start, a previously saved signature is drawn back onto the pad and confirm is
 * enabled. With nothing saved, confirm stays disabled until signing starts. Later clears disable
 * it again.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public class SignatureActivity_Finalize extends AppCompatActivity {
    private SignaturePad mSignaturePad;
    /**
     * The first onClear callback only resets this flag and leaves the confirm button as onCreate
     * set it. Every later onClear disables the button.
     */
    private boolean isFirstClear = true;
    /**
     * Assigned only in the confirm handler. If compression throws before the assignment, the
     * finally block still saves and returns the value already held, which is null on the first
     * press.
     */
    private String signature;
    private Context context;
    /**
     * Comes from the "Date" extra when present, otherwise stays empty. It is handed back unchanged
     * under the same key in the result intent.
     */
    String displayDate = "";
    boolean isDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Read once before the layout is set, so a change made elsewhere takes effect only when
        // this activity is created again.
        isDarkMode = new SaveData.General(this).getIsDarkMode();
        if (getIntent().hasExtra("Date"))
            displayDate = getIntent().getStringExtra("Date");
        // Must come before every findViewById below, which would otherwise find no views.
        setContentView(R.layout.activity_signature_finalize);
        // Colours change only in dark mode. Otherwise the layout and theme defaults stay.
        if (isDarkMode) {
            ((LinearLayout) findViewById(R.id.root))
                    .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
        }
        mSignaturePad = (SignaturePad) findViewById(R.id.signature);
        ((TextView) findViewById(R.id.btn_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pad reports a clear through onClear in the listener below, which disables
                // the confirm button after the first clear.
                mSignaturePad.clear();
            }
        });

        final FloatingActionButton btn_confirm = (FloatingActionButton) findViewById(R.id.btn_confirm);
        // One preferences file is read below to preload the pad and written by the confirm
        // handler.
        final SharedPreferences sharedPref = context.getSharedPreferences("Signature", Context.MODE_PRIVATE);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                // Cropping before compression limits the JPEG to the inked box. An empty pad
                // leaves all four bounds at 0, so the crop is 1 by 1 pixel at the corner.
                bitmap = TrimBitmap(bitmap);
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 20 on the 0 to 100 scale keeps the encoded string small at the cost
                    // of lossy artefacts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // NO_WRAP leaves no line breaks and matches the flag StringToBitMap decodes
                    // with, so the saved string round-trips.
                    signature = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    Log.d("encoded String : ", signature);
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();

                } catch (FileNotFoundException e) {
                    Log.d("-------", "File not found: " + e.getMessage());
                } catch (Exception e) {
                    Log.d("--------, ", "Error accessing file: " + e.getMessage());

                } finally {
                    // The finally block runs whether or not encoding succeeded, so preferences are
                    // always written and the activity always returns RESULT_OK. Each edit() opens
                    // a separate editor, and apply() writes asynchronously.
                    sharedPref.edit().putString("Signature", signature).apply();
                    sharedPref.edit().putBoolean("shouldRotate", true).apply();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Date", displayDate);
                    // The whole Base64 string travels as the intent's data URI, next to the Date
                    // extra.
                    returnIntent.setData(Uri.parse(signature));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        // The empty default means no signature has been saved yet, so confirm stays disabled until
        // onStartSigning.
        String getBase64 = sharedPref.getString("Signature", "");
        if (getBase64.equals("")) {
            btn_confirm.setAlpha(0.5f);
            btn_confirm.setEnabled(false);
        } else {
            // StringToBitMap gives null when the stored text cannot be decoded.
            Bitmap getBitmap = StringToBitMap(getBase64);
            mSignaturePad.setSignatureBitmap(getBitmap);
            btn_confirm.setAlpha(1f);
            btn_confirm.setEnabled(true);
        }
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                btn_confirm.setAlpha(1f);
                btn_confirm.setEnabled(true);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                if (isFirstClear) {
                    isFirstClear = false;
                } else {
                    btn_confirm.setAlpha(0.5f);
                    btn_confirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * Decodes with NO_WRAP, as used when saving, then builds a bitmap. Any exception, such as
     * malformed Base64, yields null. BitmapFactory also returns null for bytes that are not an
     * image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Crops to the bounding box of the pixels that are not fully transparent. Each scan stops at
     * the first such pixel; a bitmap with no such pixel leaves all four bounds at 0.
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        //TRIM WIDTH - LEFT
        int startWidth = 0;
        for (int x = 0; x < imgWidth; x++) {
            if (startWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    // Color.TRANSPARENT is 0, so only a pixel whose whole ARGB value is 0 counts
                    // as empty.
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startWidth = x;
                        // Pushing x past the range and breaking ends both loops at the first inked
                        // column.
                        x = imgWidth;
                        break;
                    }
                }
            } else break;
        }

        //TRIM WIDTH - RIGHT
        int endWidth = 0;
        for (int x = imgWidth - 1; x >= 0; x--) {
            if (endWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endWidth = x;
                        x = -1;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - TOP
        int startHeight = 0;
        // Rows are scanned top-down. With ink in rows 5 to 20 of a 50-row bitmap, this scan gives
        // 5 and the bottom scan gives 20, so the crop height is 20 - 5 + 1 = 16.
        for (int y = 0; y < imgHeight; y++) {
            if (startHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startHeight = y;
                        y = imgHeight;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = 0;
        for (int y = imgHeight - 1; y >= 0; y--) {
            if (endHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endHeight = y;
                        y = -1;
                        break;
                    }
                }
            } else break;
        }

        // Width and height are end minus start plus one. For example, ink in columns 10 to 60 gives
        // x = 10 and width 51, which covers columns 10 to 60.
        return Bitmap.createBitmap(
                bmp,
                startWidth,
                startHeight,
                endWidth - startWidth + 1,
                endHeight - startHeight + 1
        );
    }

}
