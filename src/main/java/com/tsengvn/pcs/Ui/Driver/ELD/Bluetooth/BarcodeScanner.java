/*
 * Reads an ELD serial number from a camera barcode scan or from typed input, then returns it to
 * the caller as the data Uri of a RESULT_OK intent and finishes. The isCameraRunning flag is
 * shared by the lifecycle methods and the click listeners, so the camera is started or stopped
 * only when its state changes. onResume and a tap on the scanner start it; onPause and a tap on
 * the text field stop it. Both paths accept only a length of 7 or 15, and scanned codes must also
 * be all digits.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class BarcodeScanner extends Activity implements ZBarScannerView.ResultHandler {
    Context context;
    private ZBarScannerView mScannerView;
    /**
     * True only between a startCamera call and the matching stopCamera call.
     */
    boolean isCameraRunning = false;
    private EditText edt_eld_serial;
    private RelativeLayout root;
    private Button btn_save;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_barcode);
        context = this;
        root = findViewById(R.id.root);
        mScannerView = (ZBarScannerView) findViewById(R.id.zBarScanner);
        edt_eld_serial = (EditText) findViewById(R.id.edt_eld_serial);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Enter Your Device Number Manually:");
        Util.setupEditTextError(edt_eld_serial, 15);
        // The field takes up to 16 characters, one more than the longest accepted serial, so a
        // 16-character entry can be typed in full and is then rejected on save.
        InputFilter lengthFilter = new InputFilter.LengthFilter(16);
        edt_eld_serial.setFilters(new InputFilter[]{lengthFilter});

        edt_eld_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field frees the camera while the user types.
                if (isCameraRunning) {
                    isCameraRunning = false;
                    mScannerView.stopCamera();
                }
            }
        });

        mScannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCameraRunning) {
                    isCameraRunning = true;
                    mScannerView.startCamera();
                }
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Only the length is checked here, not the characters: 'ABC1234' (7) is returned
                // as is, while a 16-character entry gets an error.
                if (edt_eld_serial.getText().length() != 7 && edt_eld_serial.getText().length() != 15) {
                    // Pattern {0,100,100,100} with repeat -1 buzzes twice for 100 ms with a 100 ms
                    // gap and does not repeat; {0,100} buzzes once.
                    if (vibs != null && vibs.hasVibrator())
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 100, 100, 100}, -1);
                    edt_eld_serial.setError("Wrong barcode. Try again.");
                } else {
                    if (vibs != null && vibs.hasVibrator())
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 100}, -1);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(edt_eld_serial.getText().toString()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts so the first decoded code has
        // somewhere to go.
        mScannerView.setResultHandler(this);
        if (!isCameraRunning) {
            isCameraRunning = true;
            mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera on pause lets other apps use it, and clearing the flag lets
        // onResume start it again.
        if (isCameraRunning) {
            isCameraRunning = false;
            mScannerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        Vibrator vibs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        final String result = rawResult.getContents();
        Log.d("result", result);
        if (result.length() != 7 && result.length() != 15) {
            if (vibs != null && vibs.hasVibrator())
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 100, 100, 100}, -1);
            Snackbar.make(root, "Wrong barcode. Try again.", Snackbar.LENGTH_SHORT).show();
            // Resuming the preview with this handler lets the user scan again after a rejected
            // code.
            mScannerView.resumeCameraPreview(this);
        } else {
            // Only numeric serials are accepted
            try {
                // A 15-digit value fits in a long, whose maximum has 19 digits. A leading sign
                // also parses, so it is rejected before parsing.
                if (!Character.isDigit(result.charAt(0))) throw new NumberFormatException(result);
                // Example: '1234567' parses and is accepted; '12345A7' throws and is rejected
                // through the catch below.
                Long.parseLong(result);
            } catch (NumberFormatException nfe) {
                if (vibs != null && vibs.hasVibrator())
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 100, 100, 100}, -1);
                Snackbar.make(root, "Wrong barcode. Try again.", Snackbar.LENGTH_SHORT).show();
                mScannerView.resumeCameraPreview(this);
                return;
            }
            if (vibs != null && vibs.hasVibrator())
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 100}, -1);

            Intent intent = new Intent();
            // The scanned text itself becomes the returned Uri, so callers read the serial with
            // getData().
            intent.setData(Uri.parse(rawResult.getContents()));
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
