/*
 * Shows one commodity's details from a newline-separated text of "label: value" lines, turning Pcs
 * and Wgt lines into numeric inputs and every line with another label into a read-only label and
 * value row. onCreate reads the commodity and a heading from the launching intent, applies dark
 * mode, then walks the lines and calls addPiecesRow and addWeightRow; each stores its EditText in
 * a field, and onCreate checks those fields for null before adding more rows. Each input starts
 * from the updated, booked or zero value, gives way to recorded actual values, and is capped at 9
 * characters by a TextWatcher. Saving is offered only while the update flag is not "Y": it
 * validates both inputs, writes them to the app database and leaves through onBackPressed, which
 * opens DepartActivity_TL with the stop details passed through.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.DepartActivity_TL;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

/**
 * Started with the commodity in the "Com_Details" extra and the heading in "Com_Position";
 * onBackPressed later reads Constants.DISPATCH_LOAD_STOP_DETAILS and "CurrentOrHistory" from the
 * same intent.
 */
public class UpdateCommodityAdapter extends AppCompatActivity {

    /**
     * Assigned only from the intent in onCreate, and read by both row builders and the save
     * handler, so it must be set before any row is built.
     */
    public DispatchLoadListRes.Coms details;
    Context context;
    private EditText editText_pieces;
    private EditText editText_weight;
    private TextView depart_booked_pieces, depart_booked_weight;
    private TextView depart_actual_pieces, depart_actual_weight;
    /**
     * View ids given to the two generated EditTexts by setId; onCreate assigns them before the
     * first row is built.
     */
    private int edit_pieces_id;
    private int edit_weight_id;
    /**
     * Read by addPiecesRow, addWeightRow and the read-only rows, so onCreate sets it before any
     * row is built.
     */
    boolean isDarkMode = false;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_update_commodity);
        // Kept in a field so the anonymous click listeners, where this is the listener, can still
        // pass the Activity to Intent and to the view constructors.
        context = this;

        // Without this extra, details stays null, so no commodity rows or save listener are set up
        // below.
        if (getIntent() != null && getIntent().hasExtra("Com_Details")) {
            details = (DispatchLoadListRes.Coms) getIntent().getSerializableExtra("Com_Details");
        }

        if (getIntent() != null && getIntent().hasExtra("Com_Position")) {
            // Without this extra, title stays null when it is handed to the toolbar TextView.
            title = getIntent().getStringExtra("Com_Position");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            TextView toolbarTitle = findViewById(R.id.dispatch_load_toolbar_title);
            toolbarTitle.setText(title);
            // Blanks the action bar's own title so the heading is shown only by the custom toolbar
            // TextView.
            getSupportActionBar().setTitle("");
            // Handle home button click
            ImageView homeBtn = findViewById(R.id.btn_home);
            // Opens MainActivity without finishing this screen.
            homeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // back to mainactivity
                    startActivity(new Intent(context, MainActivity.class));
                }
            });

            // The up arrow arrives in onOptionsItemSelected as android.R.id.home and is routed to
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        SaveData.General generalSaveData = new SaveData.General(context);
        boolean checkDarkMode = generalSaveData.getIsDarkMode();

        // Runs before the rows are built, because the row builders colour their views from
        // isDarkMode.
        if (checkDarkMode) {
            isDarkMode = true;
            RelativeLayout root = findViewById(R.id.root2);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            LinearLayout save_btn = findViewById(R.id.btn_save_commodity);
            save_btn.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
        }

        // With no details or an empty text, no rows are built and the save button gets no listener
        // here.
        if (details != null && !details.getAllComValues().equals("")) {

            LinearLayout root = findViewById(R.id.root);
            String[] splitTxtStr = details.getAllComValues().split("\n");

            // firstLine lets row 1 be handled once; pendingPieces lets the row 2 look-ahead run
            // only when row 1 was not Pcs.
            Boolean firstLine = true;
            Boolean pendingPieces = true;

            boolean checkPiecesFlag = false;
            boolean checkWeightFlag = false;

            // Checks the whole text, so a label absent from every line makes the i == 1 and i == 2
            // branches below show "0" instead of a booked value.
            if (!details.getAllComValues().contains("Pcs")) {
                checkPiecesFlag = true;
            }
            if (!details.getAllComValues().contains("Wgt")) {
                checkWeightFlag = true;
            }

            // Fixed ids, assigned before the loop because both row builders pass them to setId.
            edit_pieces_id = 123;
            edit_weight_id = 456;

            // Example: "Desc: Box\nPcs: 5\nWgt: 100" gives a read-only Desc row at i = 0; at i = 1
            // the look-ahead finds Wgt in row 2 and adds it with "100", then adds Pcs with "5"; at
            // i = 2 both fields exist, so nothing more is added and the order is Desc, Wgt, Pcs.
            for (int i = 0; i < splitTxtStr.length; i++) {

                String toPrintText = splitTxtStr[i];
                String[] loadStopDetailSplit;

                // The limit of 2 keeps colons inside the value, so "Time: 10:30" splits into
                // "Time" and " 10:30".
                loadStopDetailSplit = toPrintText.split(":", 2);

                // Row 1 adds the weight input first, from row 1 or row 2, then the pieces input if
                // row 1 itself is Pcs.
                if (i == 1 && firstLine) {
                    if (checkWeightFlag) {
                        addWeightRow(root, "0");
                    } else {
                        // Find Weight in row 1
                        if (loadStopDetailSplit[0].equals("Wgt")) {
                            addWeightRow(root, loadStopDetailSplit[1].trim());
                        } else if (i + 1 < splitTxtStr.length) {
                            // Find Weight in row 2
                            String[] nextRowSplit = splitTxtStr[i + 1].split(":");
                            if (nextRowSplit[0].equals("Wgt")) {
                                addWeightRow(root, nextRowSplit[1].trim());
                            }
                        }
                    }

                    // Checking pieces data
                    // Pieces in row 1 --> skip the pieces check on row 2
                    if (loadStopDetailSplit[0].equals("Pcs")) {
                        if (checkPiecesFlag) {
                            addPiecesRow(root, "0");
                        } else {
                            addPiecesRow(root, loadStopDetailSplit[1].trim());
                        }
                        pendingPieces = false;
                    }
                    firstLine = false;
                } else if (i == 2 && pendingPieces) {
                    // Reached only when row 1 was not Pcs; pieces come from row 2 or, failing
                    // that, row 3.
                    if (checkPiecesFlag) {
                        addPiecesRow(root, "0");
                    } else {
                        // Find Pieces in row 2
                        if (loadStopDetailSplit[0].equals("Pcs")) {
                            addPiecesRow(root, loadStopDetailSplit[1].trim());
                        } else if (i + 1 < splitTxtStr.length) {
                            // Find pieces in row 3
                            String[] nextRowSplit = splitTxtStr[i + 1].split(":");
                            if (nextRowSplit[0].equals("Pcs")) {
                                addPiecesRow(root, nextRowSplit[1].trim());
                            }
                        }
                    }
                    // Cleared even when no Pcs label was found, so this look-ahead runs only
                    // once.
                    pendingPieces = false;
                }

                // A Pcs or Wgt line gets its row here only while the matching field is still null;
                // addPiecesRow and addWeightRow set those fields, so lines already handled above
                // are skipped.
                if (loadStopDetailSplit[0].equals("Pcs") && editText_pieces == null) {
                    addPiecesRow(root, loadStopDetailSplit[1].trim());
                } else if (loadStopDetailSplit[0].equals("Wgt") && editText_weight == null) {
                    addWeightRow(root, loadStopDetailSplit[1].trim());
                } else if (!loadStopDetailSplit[0].equals("Pcs") && !loadStopDetailSplit[0].equals("Wgt")) {
                    // Read-only row for any other commodity field
                    LinearLayout.LayoutParams layoutParams_weight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Same 20 dp left and 5 dp top margins as the Pcs and Wgt rows.
                    layoutParams_weight.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);    //left, top, right, bottom
                    LinearLayout child = new LinearLayout(context);
                    child.setOrientation(LinearLayout.HORIZONTAL);
                    child.setLayoutParams(layoutParams_weight);
                    root.addView(child);

                    // Field label
                    LinearLayout.LayoutParams layoutParams_textView_weight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textView_weight = new TextView(context);
                    textView_weight.setLayoutParams(layoutParams_textView_weight);
                    textView_weight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                    textView_weight.setTextColor(getResources().getColor(R.color.app_font_color_black));
                    // The 110 dp label width matches the Pcs and Wgt labels, so every value starts
                    // in the same column.
                    textView_weight.getLayoutParams().width = (int) convertDpToPixel(110, context);
                    child.addView(textView_weight);
                    textView_weight.setText(loadStopDetailSplit[0].trim() + ": ");

                    // Field value
                    LinearLayout.LayoutParams layoutParams_txt_booked = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView dispatch_actual_txt_booked = new TextView(context);
                    dispatch_actual_txt_booked.setLayoutParams(layoutParams_txt_booked);
                    dispatch_actual_txt_booked.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                    dispatch_actual_txt_booked.setTextColor(getResources().getColor(R.color.app_color_blue));
                    child.addView(dispatch_actual_txt_booked);
                    // A line with no colon splits into one part: the whole line becomes the label
                    // and the value is left empty.
                    dispatch_actual_txt_booked.setText(loadStopDetailSplit.length > 1 ? loadStopDetailSplit[1].trim() : "");

                    if (isDarkMode) {
                        textView_weight.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                        dispatch_actual_txt_booked.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    }
                }
            }

            // Makes sure both inputs exist even when the text has no Wgt or Pcs line, since the
            // save listener and validateForm read both fields.
            if (editText_weight == null) {
                addWeightRow(root, "0");
            }

            if (editText_pieces == null) {
                addPiecesRow(root, "0");
            }

            TextView saveBtnCom = findViewById(R.id.btn_save);
            // When the flag is "Y", the save button is hidden and both row builders have already
            // disabled their inputs.
            if (!details.getUpdateYN().equals("Y")) {
                saveBtnCom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validateForm()) {
                            // Stores the text exactly as typed, keyed by the commodity's iDNo.
                            PCSApp.getInstance().getDatabaseInstance().updateCommodityActualPiecesWeight(details.getiDNo(), editText_pieces.getText().toString(), editText_weight.getText().toString());
                            // Leaves through onBackPressed, so the user returns to
                            // DepartActivity_TL with the same stop details.
                            onBackPressed();
                        }
                    }
                });
            } else {
                saveBtnCom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a horizontal row to root with a "Pcs: " label and a numeric input, and stores that
     * input in editText_pieces. The booked value is used only when no other source below applies.
     */
    public void addPiecesRow(LinearLayout root, String receivedBookedPieces) {
        LinearLayout.LayoutParams layoutParams_pieces = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_pieces.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);    //left, top, right, bottom
        LinearLayout child = new LinearLayout(context);
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.setLayoutParams(layoutParams_pieces);
        root.addView(child);

        // Pieces text view
        LinearLayout.LayoutParams layoutParams_textView_pieces = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView dispatch_actual_txt_pieces = new TextView(context);
        dispatch_actual_txt_pieces.setLayoutParams(layoutParams_textView_pieces);
        dispatch_actual_txt_pieces.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        dispatch_actual_txt_pieces.setTextColor(getResources().getColor(R.color.app_font_color_black));
        dispatch_actual_txt_pieces.getLayoutParams().width = (int) convertDpToPixel(110, context);
        child.addView(dispatch_actual_txt_pieces);
        dispatch_actual_txt_pieces.setText("Pcs: ");

        // Pieces input
        LinearLayout.LayoutParams layoutParams_editText_pieces = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText_pieces = new EditText(context);
        // Each call gives its EditText the same id.
        editText_pieces.setId(edit_pieces_id);
        editText_pieces.setLayoutParams(layoutParams_editText_pieces);
        editText_pieces.setPadding((int) convertDpToPixel(5, context), (int) convertDpToPixel(5, context), 0, (int) convertDpToPixel(5, context));
        editText_pieces.setBackground(getResources().getDrawable(R.drawable.load_board_search_background_editxt));
        editText_pieces.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        editText_pieces.setTextColor(getResources().getColor(R.color.app_color_blue));
        editText_pieces.getLayoutParams().width = (int) convertDpToPixel(110, context);
        child.addView(editText_pieces);
        // TYPE_CLASS_NUMBER alone gives a numeric keyboard without a sign or a decimal point.
        editText_pieces.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (isDarkMode) {
            dispatch_actual_txt_pieces.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            editText_pieces.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // Precedence: a locked commodity shows its updated pieces; a text with no Pcs gives "0";
        // otherwise a non-empty updated value beats the booked one. These are set before the
        // watcher is attached, so they are not cut to 9 characters.
        if (details.getUpdateYN().equals("Y")) {
            editText_pieces.setText(details.getUpdatedPieces());
            editText_pieces.setEnabled(false);
        } else if (!details.getAllComValues().contains("Pcs")) {
            editText_pieces.setText("0");
        } else if (!details.getUpdatedPieces().equals("")) {
            editText_pieces.setText(details.getUpdatedPieces());
        } else {
            editText_pieces.setText(receivedBookedPieces);
        }

        // Caps the input at 9 characters. Typing a 10th makes afterTextChanged delete it. That
        // delete re-enters this watcher with a length over 9 in beforeTextChanged, so the error
        // appears and is cleared 2000 ms later.
        editText_pieces.addTextChangedListener(new TextWatcher() {

            // State passed between callbacks: setError from beforeTextChanged to onTextChanged,
            // and the change span from onTextChanged to afterTextChanged.
            boolean setError;
            int changeStart;
            int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setError = false;
                if (editText_pieces.getText().length() > 9) {
                    setError = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
                if (setError) {
                    editText_pieces.setError("Can't exceed 9 characters");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            editText_pieces.setError(null);
                        }
                    }, 2000);
                } else {
                    editText_pieces.setError(null);
                }
                // Once the text is shorter than 9 characters the error clears at once; a pending
                // 2000 ms clear still runs later.
                if (editText_pieces.getText().length() < 9) {
                    editText_pieces.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop the characters past the 9th, from the end of those just typed or pasted
                int excess = s.length() - 9;
                // Example: pasting "678901" after "12345" gives changeStart 5, changeCount 6 and
                // length 11, so excess is 2, end is 11 and delete(9, 11) leaves "123456789".
                int end = Math.min(changeStart + changeCount, s.length());
                if (excess > 0 && end > 0) {
                    s.delete(Math.max(0, end - excess), end);
                }
            }
        });

        // Actual values already recorded take precedence
        if ((!details.getActualPieces().equals("")) || (!details.getActualWeight().equals(""))) {
            // If either actual value is recorded, both inputs take the actual values, even an
            // empty one, and this also replaces a disabled field's text. It runs after the watcher
            // is attached, so a longer value is cut to 9 characters.
            editText_pieces.setText(details.getActualPieces());
        }
    }

    /**
     * Builds the "Wgt: " row the same way addPiecesRow builds the pieces row, storing the input in
     * editText_weight and taking the booked weight only when no other source applies.
     */
    public void addWeightRow(LinearLayout root, String receivedBookedWeight) {
        LinearLayout.LayoutParams layoutParams_weight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_weight.setMargins((int) convertDpToPixel(20, context), (int) convertDpToPixel(5, context), 0, 0);    //left, top, right, bottom
        LinearLayout child = new LinearLayout(context);
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.setLayoutParams(layoutParams_weight);
        root.addView(child);

        // Weight text view
        LinearLayout.LayoutParams layoutParams_textView_weight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView_weight = new TextView(context);
        textView_weight.setLayoutParams(layoutParams_textView_weight);
        textView_weight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        textView_weight.setTextColor(getResources().getColor(R.color.app_font_color_black));
        textView_weight.getLayoutParams().width = (int) convertDpToPixel(110, context);
        child.addView(textView_weight);
        textView_weight.setText("Wgt: ");

        // Weight input
        LinearLayout.LayoutParams layoutParams_editText_weight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText_weight = new EditText(context);
        editText_weight.setId(edit_weight_id);
        editText_weight.setLayoutParams(layoutParams_editText_weight);
        editText_weight.setPadding((int) convertDpToPixel(5, context), (int) convertDpToPixel(5, context), 0, (int) convertDpToPixel(5, context));
        editText_weight.setBackground(getResources().getDrawable(R.drawable.load_board_search_background_editxt));
        editText_weight.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        editText_weight.setTextColor(getResources().getColor(R.color.app_color_blue));
        editText_weight.getLayoutParams().width = (int) convertDpToPixel(110, context);
        child.addView(editText_weight);
        editText_weight.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (isDarkMode) {
            textView_weight.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            editText_weight.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // Same order as the pieces input: locked value, then "0" when no Wgt appears, then the
        // updated value, then the booked one, all set before the watcher is attached.
        if (details.getUpdateYN().equals("Y")) {
            editText_weight.setText(details.getUpdatedWeight());
            editText_weight.setEnabled(false);
        } else if (!details.getAllComValues().contains("Wgt")) {
            editText_weight.setText("0");
        } else if (!details.getUpdatedWeight().equals("")) {
            editText_weight.setText(details.getUpdatedWeight());
        } else {
            editText_weight.setText(receivedBookedWeight);
        }

        // Same 9-character cap and error timing as the pieces watcher.
        editText_weight.addTextChangedListener(new TextWatcher() {

            boolean setError;
            int changeStart;
            int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setError = false;
                if (editText_weight.getText().length() > 9) {
                    setError = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
                if (setError) {
                    editText_weight.setError("Can't exceed 9 characters");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            editText_weight.setError(null);
                        }
                    }, 2000);
                } else {
                    editText_weight.setError(null);
                }
                if (editText_weight.getText().length() < 9) {
                    editText_weight.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop the characters past the 9th, from the end of those just typed or pasted
                int excess = s.length() - 9;
                // Typing "X" at position 2 of "123456789" gives length 10, changeStart 2 and
                // changeCount 1, so end is 3 and delete(2, 3) removes the new character, not the
                // last one.
                int end = Math.min(changeStart + changeCount, s.length());
                if (excess > 0 && end > 0) {
                    s.delete(Math.max(0, end - excess), end);
                }
            }
        });

        // Actual values already recorded take precedence
        if ((!details.getActualPieces().equals("")) || (!details.getActualWeight().equals(""))) {
            // Overwrites with the actual weight whenever either actual value is recorded, even if
            // that weight is empty. It runs after the watcher is attached, so a longer value is
            // cut to 9 characters.
            editText_weight.setText(details.getActualWeight());
        }
    }

    /**
     * Only checks that each input is non-empty after trimming, so "0" passes. It stops at the
     * first empty field, leaving the weight unchecked when pieces is empty.
     */
    private boolean validateForm() {

        if (editText_pieces.getText().toString().trim().equals("")) {
            editText_pieces.setError(getString(R.string.field_needed));
            return false;
        } else {
            editText_pieces.setError(null);
        }

        if (editText_weight.getText().toString().trim().equals("")) {
            editText_weight.setError(getString(R.string.field_needed));
            return false;
        } else {
            editText_weight.setError(null);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate takes the same path as the system back action.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Never calls super.onBackPressed(), so this screen is not finished here; going back opens
        // a new DepartActivity_TL, passing on this intent's stop details and "CurrentOrHistory",
        // which defaults to true.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_STOP_DETAILS));
        bundle.putSerializable("CurrentOrHistory", getIntent().getBooleanExtra("CurrentOrHistory", true));
        Intent intent = new Intent(context, DepartActivity_TL.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public float convertDpToPixel(float dp, Context context) {
        // DENSITY_DEFAULT is 160 dpi, so 20 dp on a 480 dpi screen is 20 * 3 = 60 px; callers cast
        // the result to int, which drops any fraction.
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }
}
