/*
 * Renders an inspection-report layout into a one-page PDF and hands it back to the calling
 * activity. onCreate reads the listOfDates extra and keeps the dates that have DVIR rows. It fills
 * the vehicle and trailer rows from the first kept date and sets the driver name, the 60/70 cycle
 * text, the saved signature and a header date taken from the last listOfDates entry. After the
 * first layout pass it records llScroll's size and, 500 ms later, runner snapshots the view into
 * bitmap. createPdf then writes the snapshot to external storage, returns the file and date as the
 * result, and finishes. bitmap, screenWidth, screenHeight and dateText carry state from onCreate
 * into that later chain.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DvirPDFViewActivity extends AppCompatActivity {

    private LinearLayout llScroll;
    public Context context;
    private SQLiteDBHandler db;
    LayoutInflater inflater;
    private LinearLayout trailerInflater;
    private LinearLayout vehicleInflater;
    private TextView text_available_6070_text, Trailers, Location, Odometer, Carrier, VehicleNumber,driver;
    private TextView header_log_date, header_subtext;
    private Bitmap bitmap;
    /**
     * Set in the layout listener from llScroll's measured size and read by runner. Calling runner
     * before the listener fires would pass 0 to Bitmap.createBitmap, which throws.
     */
    public int screenWidth, screenHeight;
    private ImageView MechanicSignatureImage, signatureImage;
    public ArrayList<String> listOfDates,listOfDVIRDates;
    String dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_log_inspection_report_pdf);
        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        llScroll = findViewById(R.id.PDFView);
        trailerInflater = findViewById(R.id.trailerInflater);
        vehicleInflater = findViewById(R.id.vehicleInflater);


        driver = (TextView)findViewById(R.id.driver);
        Carrier = (TextView)findViewById(R.id.Carrier);
        Odometer = (TextView)findViewById(R.id.Odometer);
        Location = (TextView)findViewById(R.id.Location);
        VehicleNumber = (TextView)findViewById(R.id.VehicleNumber);
        Trailers = (TextView)findViewById(R.id.Trailers);
        MechanicSignatureImage = (ImageView) findViewById(R.id.MechanicSignatureImage);
        signatureImage = (ImageView) findViewById(R.id.signatureImage);
        header_subtext = findViewById(R.id.header_subtext);
        header_log_date = (TextView)findViewById(R.id.header_log_date);
        // Binds the same view as header_subtext, so the cycle text set below appears in the header
        // subtitle.
        text_available_6070_text = findViewById(R.id.header_subtext);


        // getStringArrayListExtra returns null when the extra is absent, and the loop below then
        // throws, so the caller must always pass listOfDates.
        listOfDates = getIntent().getStringArrayListExtra("listOfDates");
        listOfDVIRDates = new ArrayList<>();

        // Keeps only the dates for which CheckIfDVIRExistsWithDate returns true. Both populate
        // methods read index 0, so at least one such date must remain.
        for(int i = 0 ; i< listOfDates.size();i++) {
            if(db.CheckIfDVIRExistsWithDate(listOfDates.get(i))) {
                listOfDVIRDates.add(listOfDates.get(i));
            }
        }


        populateListVehicleViews();
        populateListTrailerViews();

        SharedPreferences sharedPref2 = context.getSharedPreferences("Signature", Context.MODE_PRIVATE);
        // An empty string means no signature was saved, which skips the image step below.
        String Signature = sharedPref2.getString("Signature","");
        String driversName = new SaveData.UserData(context).getUserFullName();
        Log.e("driversName", driversName);
        driver.setText(driversName);

       // A value of "0" or "70" shows the 70 hour/8 day text, and "60" shows 60 hour/7 day. Any
       // other value, including the "error" default for a missing key, leaves the layout's own
       // text.
       String logWith6070 = context.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("log6070", "error");
        if (logWith6070.equals("0")) {
            text_available_6070_text.setText("USA Property 70 hour/8 day");
        } else if(logWith6070.equals("60")) {
            text_available_6070_text.setText("USA Property 60 hour/7 day");
        } else if(logWith6070.equals("70")) {
            text_available_6070_text.setText("USA Property 70 hour/8 day");
        }


        if(!Signature.equals("")) {
            // StringToBitMap returns null when decoding fails, and setImageBitmap(null) leaves the
            // view without an image.
            Bitmap bitmapFromString = StringToBitMap(Signature);
           signatureImage.setImageBitmap(bitmapFromString);
        }

        // The header and the PDF name use the last listOfDates entry, while the rows use the first
        // date with DVIR data, so the two may differ. String.valueOf turns a null entry into
        // "null", which convertDate reports as "Date not known".
        dateText = String.valueOf(listOfDates.get(listOfDates.size() - 1));
        String Convertedate = convertDate(dateText);
        header_log_date.setText(Convertedate);

        final ViewTreeObserver viewTreeObserver = llScroll.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // Waits for a layout pass because llScroll has zero size before one. The listener
            // removes itself so later layouts do not produce another PDF.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    screenHeight = llScroll.getHeight();
                    screenWidth = llScroll.getWidth();
                    llScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // new Handler() binds to the main looper here, because onGlobalLayout runs on
                    // the main thread, so runner also runs there after the 500 ms delay.
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            runner();
                        }
                    }, 500);

                }
            });
        }


    }

    /**
     * Turns MM/dd/yyyy into a spelled-out month, so 03/07/YYYY becomes March 7, YYYY. Parsing is
     * lenient, so month 13 rolls into the next year instead of failing; unparsable text yields
     * "Date not known".
     */
    public String convertDate(String date) {
        String newDate;
        SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        // printing date in alternate format
        try {
            Date dateObj5 = curFormater.parse(date);
            // new format
            SimpleDateFormat postFormater2 = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
            newDate = postFormater2.format(dateObj5);
        } catch (Exception e) {
            Log.e("parsing error", e.getMessage());
            newDate = "Date not known";
        }
        return newDate;
    }

    /**
     * Decodes unwrapped Base64 text into a bitmap. It returns null if the Base64 is invalid (the
     * exception is caught) or if BitmapFactory cannot decode the bytes.
     */
    public Bitmap StringToBitMap(String bm1) {
        try {
            byte[] encodeByte = Base64.decode(bm1, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Adds one row per vehicle item (type "1") for the first DVIR date. Items and remarks pair by
     * index, so RemarkItems must be at least as long as Items or get(i) throws.
     */
    public void populateListVehicleViews() {

        ArrayList<String> Items = db.getAllDrivingItmesForDVIR(listOfDVIRDates.get(0) , "1");
        ArrayList<String> RemarkItems = db.getAllRemarksItmesForDVIR(listOfDVIRDates.get(0) , "1");

        for (int i = 0; i < Items.size(); i++) {

            // Inflating with a null parent drops the row root's layout_* attributes, and addView
            // then applies default layout params.
            View myView =
                    inflater.inflate(R.layout.dvir_vehicle_inflator, null);

            TextView item = myView.findViewById(R.id.item);
            TextView remark = myView.findViewById(R.id.remark);

            item.setText(Items.get(i));
            remark.setText(RemarkItems.get(i));

            vehicleInflater.addView(myView, vehicleInflater.getChildCount());
        }
    }
    /**
     * Same as the vehicle rows, but queries type "2" and appends into trailerInflater.
     */
    public void populateListTrailerViews() {

        ArrayList<String> Items = db.getAllDrivingItmesForDVIR(listOfDVIRDates.get(0) , "2");
        ArrayList<String> RemarkItems = db.getAllRemarksItmesForDVIR(listOfDVIRDates.get(0) , "2");

        for (int i = 0; i < Items.size(); i++) {

            View myView =
                    inflater.inflate(R.layout.dvir_trailer_inflator, null);

            TextView item = myView.findViewById(R.id.item);
            TextView remark = myView.findViewById(R.id.remark);

            item.setText(Items.get(i));
            remark.setText(RemarkItems.get(i));

            trailerInflater.addView(myView, trailerInflater.getChildCount());
        }
    }

    public void runner() {

        bitmap = loadBitmapFromView(llScroll, screenWidth, screenHeight);
        createPdf();

    }

    /**
     * Draws v onto a new ARGB_8888 bitmap of exactly the given size, cropping anything outside it.
     * At 4 bytes per pixel, 1080x1920 takes about 8.3 MB.
     */
    public static Bitmap loadBitmapFromView(View v, int screenWidthLogCertified, int screenHeightLogCertified) {
        Bitmap b = Bitmap.createBitmap(screenWidthLogCertified, screenHeightLogCertified, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    private void createPdf() {

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The metrics are swapped twice: width takes heightPixels and the page is built as
        // (height, width). On a 1080x2340 portrait display, width=2340 and height=1080, giving a
        // page 1080 wide and 2340 tall.
        float mWidth = displayMetrics.heightPixels;
        float mHeight = displayMetrics.widthPixels;
        int width = (int) mWidth;
        int height = (int) mHeight;

        // create a new document
        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(height, width, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // Fills the page with the default Paint colour, opaque black, so transparent areas of the
        // snapshot show black.
        canvas.drawPaint(paint);

        // Stretches the snapshot to the page size without keeping llScroll's aspect ratio, so a
        // tall layout is squeezed to the display height.
        bitmap = Bitmap.createScaledBitmap(bitmap, height, width, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        // Creates a PDFs folder at the root of external storage. The mkdirs result is not checked,
        // so a failure surfaces as the IOException below.
        String targetPdf = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFs";
        File filePath = new File(targetPdf);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }


        // Turns slashes into dashes so the date fits in one file name, so 03/07/YYYY gives
        // DVIR03-07-YYYY.pdf. An existing file for that date is overwritten.
        String date = dateText.replaceAll("/", "-");
        File file = new File(filePath, "DVIR" + date + ".pdf");


        try {
            // If writing fails, a toast is shown and RESULT_CANCELED is returned without the File.
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            // Closes the document on both the success and the failure path, after the catch has
            // set its result.
            document.close();
        }

        // File is Serializable, so it travels as an extra; the caller reads it under PDF_File and
        // the raw date under Date.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("PDF_File", file);
        returnIntent.putExtra("Date", dateText);
        setResult(RESULT_OK,returnIntent);
        finish();



    }


}
