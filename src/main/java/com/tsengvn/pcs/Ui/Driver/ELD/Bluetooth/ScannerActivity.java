/*
 * Scans for Bluetooth LE advertisements, keeps only those from the device whose MAC address
 * matches the stored barcode, and shows the decoded readings on screen while saving them as an
 * offline database row. The scan runs between onResume and onPause. Each matching result is posted
 * to the main handler and shown by updateScanResult. parseData then walks length-prefixed sections
 * of the raw advertisement bytes to reach a data block of at least nine bytes. The hex helpers and
 * getDateAndTime stand alone, and only getDateAndTime feeds the saved row.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ScannerActivity extends Activity {
    private static final String TAG = ScannerActivity.class.getSimpleName();
    Context context;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Bound to the main looper, so posted scan results run where the TextViews may be touched;
     * onPause clears its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mAddressView, mRecordView, mNameView, mPowerView, mDataView, mSpeed, mRPM, mOdom, mEngingHours;
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            final BluetoothDevice device = result.getDevice();
            final ScanRecord record = result.getScanRecord();
            // The target address is reread from preferences on every result, so a changed barcode
            // takes effect without restarting the scan; spaces are stripped, but the comparison
            // with the device address stays exact and case-sensitive.
            SharedPreferences msp = context.getSharedPreferences("Extra", Context.MODE_PRIVATE);
            String barcode = msp.getString("barcode", "").replaceAll(" ", "");

            if (!device.getAddress().equals(barcode)) {
                return;
            }
            // post results to main thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateScanResult(device.getAddress(), record);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.w(TAG, "Error scanning devices: " + errorCode);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        context = ScannerActivity.this;
        mAddressView = (TextView) findViewById(R.id.text_address);
        mRecordView = (TextView) findViewById(R.id.text_record);
        mNameView = (TextView) findViewById(R.id.text_name);
        mPowerView = (TextView) findViewById(R.id.text_transmit);
        mDataView = (TextView) findViewById(R.id.text_manufacturer);
        mSpeed = (TextView) findViewById(R.id.text_speed);
        mRPM = (TextView) findViewById(R.id.text_RPM);
        mOdom = (TextView) findViewById(R.id.text_odom);
        mEngingHours = (TextView) findViewById(R.id.text_engineHours);

        // Initialize Bluetooth adapter
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager.getAdapter();
        // Without an adapter the activity closes right away and the scanner field is never set.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "No Bluetooth Support.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 檢查藍牙是否開啟
        if (!mBluetoothAdapter.isEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            finish();
            return;
        }
        // 檢查是否支援藍牙LE
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "No LE Support.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 開始藍牙裝置的掃描
        DeviceUtil.startScanning(mBluetoothLeScanner, mScanCallback,context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping is skipped when Bluetooth was switched off meanwhile; removing all handler
        // messages drops results posted but not yet shown, so no views update after pause.
        if (mBluetoothLeScanner != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新掃描結果
     *
     * @param address 裝置MAC位址
     * @param record  掃描封包內容
     */
    private void updateScanResult(String address, ScanRecord record) {
        mAddressView.setText(address);
        // The raw record is shown first and parseData then decodes the same bytes, so both views
        // reflect one advertisement.
        mRecordView.setText(DeviceUtil.bytesToString(record.getBytes()));
        mNameView.setText(record.getDeviceName());
        mPowerView.setText(record.getTxPowerLevel() + "dBm");
        byte[] cur_data = record.getBytes();


       parseData(cur_data);
    }

    private void parseData(byte cur_data[]){
        // Rejects records too short to hold the first length byte and the byte after it.
        if (cur_data == null || cur_data.length < 2) {
            return;
        }
        byte b1 = cur_data[0];
       // The length byte is a signed Java byte, so values above 127 come out negative and are
       // rejected by the check below; with cur_data[0] = 3 the record needs at least six bytes to
       // pass.
       int extraNum = Integer.valueOf(cur_data[0]);
        byte b2 = cur_data[1];
        if (extraNum < 1 || extraNum + 2 >= cur_data.length) {
            return;
        }

        byte data2[] = new byte[extraNum - 1];
        for (int i = 0 ; i < data2.length ; i++ )
        {
            data2[i] = cur_data[i + 2];
        }

        // b3 is read from index extraNum + 1 (b1 holds the same value) and taken as the identifier
        // length; with extraNum = 3 that is index 4.
        byte b3 = cur_data[b1 + 1];
        byte b4 = cur_data[b1 + 2];
        if (b3 < 0 || b3 + extraNum + 3 >= cur_data.length) {
            return;
        }
       // With extraNum = 3 and b3 = 4, the identifier is copied from indices 6 to 9.
       byte eldIdentifier[] = new byte[b3];
        for (int i = 0; i < b3 ; i++){
            eldIdentifier[i] = cur_data[i+extraNum + 3];
        }

        // The data block's length byte sits at b3 + extraNum + 2; with the numbers above that is
        // index 9, and the payload starts two later at index 11.
        int DataLineNum = b3 + 2 + extraNum;
        byte b5 = cur_data[DataLineNum];
        byte b6 = cur_data[DataLineNum + 1];
        int extraNum2 = Integer.valueOf(b5) - 1;
        // extraNum2 must be at least 9 because data[0] to data[8] are read below, and the payload
        // must end within the array: with b5 = 10, extraNum2 is 9 and the record needs at least 20
        // bytes.
        if (extraNum2 < 9 || extraNum + b3 + 4 + extraNum2 > cur_data.length) {
            return;
        }
        byte data[] = new byte[extraNum2];
        for (int i = 0; i < extraNum2 ; i++){
            data[i] = cur_data[i+extraNum + b3 + 4];
        }

        Double kph, odom;
        int rpm, engineHours;
        // Speed comes from one unsigned byte divided by 1.609; a raw 100 gives about 62.15.
        kph = (double) (data[0] & 0xFF);
        kph = kph/1.609;
        // RPM is a little-endian 16-bit value: data[1] = 0x10 and data[2] = 0x0F give 0x0F10 =
        // 3856.
        rpm = ((data[2] & 0xFF) << 8) | (data[1] & 0xFF);

        // Odometer and engine hours are 20-bit little-endian values whose top byte keeps only its
        // low four bits: data[3..5] = 0x01, 0x00, 0xF2 give 0x020001 = 131073, which the odometer
        // then scales by 0.621 to about 81396.3.
        odom = (double) (((data[5] & 0x0F) << 16) | ((data[4] & 0xFF) << 8) | (data[3] & 0xFF));
        odom = odom * 0.621;
        engineHours = ((data[8] & 0x0F) << 16) | ((data[7] & 0xFF) << 8) | (data[6] & 0xFF);
        Log.d("Speed, RPM, Odom, hours", kph + ", " + String.valueOf(rpm) + ", " + odom +", "+ String.valueOf(engineHours));

        mSpeed.setText(String.valueOf(kph));
        mRPM.setText(String.valueOf(rpm));
        mOdom.setText(String.valueOf(odom));
        mEngingHours.setText(String.valueOf(engineHours));
        // Every accepted advertisement adds a row stamped in the user's time zone, so repeated
        // broadcasts from the same device each add one.
        PCSApp.getInstance()
                .getDatabaseInstance()
                .addOfflineData(getDateAndTime(),
                        String.valueOf(kph),
                        String.valueOf(rpm),
                        String.valueOf(odom),
                        String.valueOf(engineHours));

    }
    /**
     * Strips leading "00" pairs, then turns each remaining pair of hex digits into one byte and
     * decodes the bytes with the platform default charset; "0041" gives "A", and an odd digit
     * count makes charAt(i + 1) throw.
     */
    public String hexToString(String hex) {

        // Remove prepending 0's if needed
        String s2 = hex.replaceAll("^(00)+", "");
        int l = s2.length();
        byte[] data = new byte[l / 2];

        for (int i = 0; i < l; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s2.charAt(i), 16) << 4)
                    + Character.digit(s2.charAt(i+1), 16));
        }
        return new String(data);

    }
    /**
     * The bytes are read as one positive number, so a leading byte above 0x7F adds no sign; "A"
     * gives 38 zeros followed by 41.
     */
    public String toHex(String arg) {
        // The %040x pattern zero-pads short inputs to 40 digits.
        return String.format("%040x", new BigInteger(1, arg.getBytes()));
    }
    /**
     * Same pair-wise decoding as hexToString but without stripping zeros, returning the raw bytes;
     * an odd length throws.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len/2];
        for (int i = 0; i < len; i+=2) {
            data[i/2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    private String getDateAndTime(){
        SaveData.UserData prefUserData = new SaveData.UserData(context);
        // Calendar.getTime is an instant with no zone, so the formatter's own zone set below
        // decides the printed local time; an unknown zone ID falls back to GMT.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(prefUserData.getTimeZone()));
        Date currentLocalTime = calendar.getTime();
        DateFormat date = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));
        return date.format(currentLocalTime);
    }

}
