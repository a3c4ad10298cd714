/*
 * Runs a back-camera QR reader whose camera follows the activity's resume and pause. It returns
 * the first decoded text as an OK result, then closes.
 */
package com.tsengvn.pcs.ui.Login;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.tsengvn.pcs.databinding.DialogQrBinding;

/**
 * Scans the login QR code ("customerId|customerLetter|username") and hands its text back to
 * LoginActivity as the result's data.
 */
public class QRActivity extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener {
    private DialogQrBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.qrdecoderview.setOnQRCodeReadListener(this);
        // Decoding and the back camera are set here, before onResume first starts the camera.
        binding.qrdecoderview.setQRDecodingEnabled(true);
        binding.qrdecoderview.setBackCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.qrdecoderview.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.qrdecoderview.stopCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Decoding is switched off before finishing, so a second read that arrives while the
        // activity closes cannot set another result.
        binding.qrdecoderview.setQRDecodingEnabled(false);
        Intent data = new Intent();
        // The scanned text travels as the Intent's data Uri, so the caller reads it back through
        // the result Intent's getData.
        data.setData(Uri.parse(text));
        setResult(RESULT_OK, data);
        finish();
    }
}
