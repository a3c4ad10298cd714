/*
 * Collects a driver signature on a signature pad and hands it back to the activity that started
 * this one. The pad is first filled from a Base64 JPEG stored under the "Signature" key of the
 * "Signature" shared preferences. The confirm button starts disabled when nothing is stored, turns
 * on when the driver starts signing, and turns off when the pad is cleared. On confirm, the driver
 * bitmap is cropped by TrimBitmap to its inked bounds, JPEG-compressed and Base64-encoded. It is
 * then returned as the "Signature" extra with RESULT_OK.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public class SignatureActivity_DVIR extends AppCompatActivity {
    /**
     * Its bitmap is encoded and returned on confirm, and it is also the pad that receives the
     * stored signature at start.
     */
    private SignaturePad mSignaturePad_driver;
    /**
     * Mechanic pad; in this class it is wired only to its clear button.
     */
    private SignaturePad mSignaturePad_mechanic;
    /**
     * Holds the last Base64 result and stays null until an encode succeeds, so a failure on the
     * first confirm returns a null extra.
     */
    private String signature;
    /**
     * Activity reference used to reach shared preferences.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_dvir);
        context = this;
        mSignaturePad_driver = (SignaturePad) findViewById(R.id.signature_driver);
        mSignaturePad_mechanic = (SignaturePad) findViewById(R.id.signature_mechanic);
        CardView clearDriverButton = (CardView) findViewById(R.id.btn_clear_driver);
        CardView clearMechanicButton = (CardView) findViewById(R.id.btn_clear_mechanic);


        clearDriverButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mSignaturePad_driver.clear();
            }
        });
        clearMechanicButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mSignaturePad_mechanic.clear();
            }
        });

        // Final so the anonymous signing listener below can enable and disable it.
        final FloatingActionButton btn_confirm = (FloatingActionButton) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the driver pad is read, and trimming keeps just the inked rectangle.
                Bitmap bmp = mSignaturePad_driver.getSignatureBitmap();
                Bitmap out = TrimBitmap(bmp);

                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 20 out of 100 keeps the Base64 string short at the cost of JPEG
                    // artefacts, and JPEG keeps no alpha channel.
                    out.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
                    byte[] b = byteArrayOutputStream.toByteArray();
                    String encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);//Encode the image to a Base64 string
                    signature = encodedImage;//Keep the encoded image as the signature
                    Log.d("encoded String : ", signature);//For debugging purpose
                    // The bytes were already copied out by toByteArray, so flushing and closing
                    // cannot change the encoded result.
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (FileNotFoundException e) {//File not found exception
                    Log.d("-------", "File not found: " + e.getMessage());
                } catch (Exception e) {//If any other exception occur
                    Log.d("--------, ", "Error accessing file: " + e.getMessage());
                } finally {//Always return the signature to the caller
                    // Runs even when encoding threw, so the caller always gets RESULT_OK, with
                    // whatever the signature field held before.
                    Intent intent = new Intent();
                    intent.putExtra("Signature", signature);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // A missing key yields the "" default, which is treated below as no stored signature.
        String str = context.getSharedPreferences("Signature",context.MODE_PRIVATE)
                .getString("Signature", "");
        // With nothing stored, the confirm button is greyed to half opacity and disabled until the
        // first stroke.
        if(str.equals("")){
            btn_confirm.setAlpha(0.5f);
            btn_confirm.setEnabled(false);
        }
        else {
            // StringToBitMap returns null for text it cannot decode, and that null is what the pad
            // then receives.
            Bitmap bitmap = StringToBitMap(str);
            mSignaturePad_driver.setSignatureBitmap(bitmap);
        }
        // Keeps the confirm button in step with the driver pad: it is enabled at the first stroke
        // and disabled after a clear.
        mSignaturePad_driver.setOnSignedListener(new SignaturePad.OnSignedListener() {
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
                btn_confirm.setAlpha(0.5f);
                btn_confirm.setEnabled(false);
            }
        });
    }
    /**
     * Reverses the encoding done on confirm: the NO_WRAP Base64 text is turned into bytes, and
     * those bytes are decoded by BitmapFactory. It returns null when Base64 decoding throws, and
     * BitmapFactory itself yields null for bytes that are not a supported image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte [] encodeByte = Base64.decode(encodedString, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * Crops to the smallest rectangle that holds every pixel whose ARGB int is non-zero. Columns
     * are scanned from the left and from the right, and rows from the top and from the bottom.
     * Each scan stops at its first hit. On a bitmap with no such pixel, all four bounds stay 0,
     * and the result is the single pixel at (0, 0).
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();

        //TRIM WIDTH - LEFT
        int startWidth = 0;
        for(int x = 0; x < imgWidth; x++) {
            if (startWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != 0) {
                        startWidth = x;
                        // Pushing x past the end stops the outer loop after the break. This
                        // matters when the hit is in column 0, since startWidth then stays 0 and
                        // would not stop the scan.
                        x = imgWidth;
                        break;
                    }
                }
            } else break;
        }

        //TRIM WIDTH - RIGHT
        int endWidth = 0;
        // Scans inward from the last column; endWidth is inclusive, hence the +1 when the width is
        // computed.
        for(int x = imgWidth - 1; x >= 0; x--) {
            if (endWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != 0) {
                        endWidth = x;
                        x = -1;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - TOP
        int startHeight = 0;
        // Scans rows top down; a hit in row 0 keeps startHeight at 0, so setting y to imgHeight is
        // what ends the search.
        for(int y = 0; y < imgHeight; y++) {
            if (startHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != 0) {
                        startHeight = y;
                        y = imgHeight;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = 0;
        // Scans rows bottom up; endHeight is the last inked row, and it is counted inclusively
        // like endWidth.
        for(int y = imgHeight - 1; y >= 0; y--) {
            if (endHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != 0) {
                        endHeight = y;
                        y = -1;
                        break;
                    }
                }
            } else break;
        }

        // For example, columns 10 to 90 and rows 5 to 45 give an 81 by 41 crop starting at (10,
        // 5).
        return Bitmap.createBitmap(bmp, startWidth, startHeight, endWidth - startWidth + 1,  endHeight - startHeight + 1);
    }

}
