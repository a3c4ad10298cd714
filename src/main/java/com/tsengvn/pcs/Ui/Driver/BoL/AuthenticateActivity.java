/*
 * Collects a carrier code, shipment number and date and, once all three are filled and the terms
 * box is ticked, starts BolMainActivity with them as the "scac", "shipmentNumber" and "date"
 * extras. Tapping the date field opens a picker that starts on today and writes the chosen day
 * back into the field. A failed check shows a short toast and leaves the form as it is.
 */
package com.tsengvn.pcs.ui.Driver.BoL;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.databinding.ActivityAuthenticateBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bill of lading sign-in: takes the carrier's SCAC, the shipment number and the shipment date and
 * opens the shipment in BolMainActivity.
 */
public class AuthenticateActivity extends AppCompatActivity {
    private ActivityAuthenticateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthenticateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(v -> finish());

        binding.datePickerEditText.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so month + 1 is written: month index 2 and day 5
            // become "03" and "05". Locale.US keeps the digits ASCII whatever the device locale
            // is.
            new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                    binding.datePickerEditText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        binding.authHolder.setOnClickListener(v -> {
            String scac = binding.carrierIDEditText.getText().toString().trim();
            String shipmentNumber = binding.shipmentIDEditText.getText().toString().trim();
            String date = binding.datePickerEditText.getText().toString().trim();

            // Fields are checked after trimming, so whitespace-only input counts as empty. Missing
            // fields are reported before the unticked terms box.
            if (scac.isEmpty() || shipmentNumber.isEmpty() || date.isEmpty()) {
                Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
            } else if (!binding.checkBox.isChecked()) {
                Toast.makeText(this, "Please accept the terms of service", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, BolMainActivity.class);
                // These keys must match the ones BolMainActivity reads with getStringExtra.
                intent.putExtra("scac", scac);
                intent.putExtra("shipmentNumber", shipmentNumber);
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });
    }
}
