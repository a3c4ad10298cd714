/*
 * Shows a scrolling list of update notes for a load, one card per note, with a back arrow in the
 * toolbar. The notes arrive as a serializable list in the "Notes" intent extra. An anonymous
 * ArrayAdapter fills each card from that list by position. The call date and time are reformatted
 * for display, the numeric update code is mapped to a status word, and dark-mode colours are
 * applied when the preference is on.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoadNotes extends AppCompatActivity {

    Context context;
    ListView mListView;
    SaveData.General pref_general;
    private boolean isDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_notes);

        context = this;
        mListView = (ListView) findViewById(R.id.listV);

        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();

        //Setup toolbar:
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar setup only runs if the layout contains a toolbar. Its navigation icon is
        // tinted white with SRC_ATOP.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Load Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        if (isDarkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            mListView.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // The list is captured as final so the anonymous adapter below can read it directly.
        final List<LoadTLDetailsModel.tblLoadUpdates> loadNotes = (List<LoadTLDetailsModel.tblLoadUpdates>) getIntent().getSerializableExtra("Notes");

        // This copy only supplies the adapter's item count. getView reads the actual note models
        // from loadNotes by position.
        List<String> listString = new ArrayList(loadNotes);

        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_load_notes, listString) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View row = convertView;

                // Reuses a recycled row when one is given and inflates a new item_load_notes view
                // only when it is not.
                if (row == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.item_load_notes, null);
                }

                // Any exception while filling the row is caught here. The row is then returned
                // with whatever fields were already set.
                try {
                    //Get load from list:
                    LoadTLDetailsModel.tblLoadUpdates mItem = loadNotes.get(position);

                    //Get all textviews:
                    TextView from = row.findViewById(R.id.notes_tv_from);
                    TextView type = row.findViewById(R.id.notes_tv_type);
                    TextView notes = row.findViewById(R.id.notes_tv_notes);
                    TextView date = row.findViewById(R.id.notes_date);
                    TextView lastAction = row.findViewById(R.id.notes_tv_lastAction);

                    from.setText(mItem.getName());
                    type.setText(mItem.getUpdateType());
                    notes.setText(mItem.getNotes());

                    SimpleDateFormat incomingFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    try{
                        // The call date carries a timestamp, and only the part before "T" is
                        // parsed as yyyy-MM-dd.
                        Date d = incomingFormat.parse(mItem.getCallDate().split("T")[0]);
                        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        // The formatted date is written back into the model. When the same
                        // position is bound again, parsing the MM/dd/yyyy text fails, the catch
                        // keeps it unchanged, and so the date is reformatted only once.
                        mItem.setCallDate(myFormat.format(d));
                    }catch (Exception e){}

                    SimpleDateFormat incomingTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    try {
                        // The part after "T" is read as the time; for example "14:05:00" becomes
                        // "02:05 PM". After the write-back there is no "T" left, so index 1
                        // throws, the catch leaves the stored text as it is, and it is not
                        // reformatted again.
                        Date d = incomingTimeFormat.parse(mItem.getCallTime().split("T")[1]);
                        SimpleDateFormat myFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        mItem.setCallTime(myFormat.format(d));
                    }catch (Exception e){}

                    date.setText(mItem.getCallDate() + " " + mItem.getCallTime());

                    String str_lastaction = "";

                    // A String switch on null would throw, so a missing code skips the mapping and
                    // leaves the label empty.
                    if (mItem.getUpdateCode() != null) {
                        // Codes 1 to 9 and 15 map to status words. Any other code shows an empty
                        // label.
                        switch (mItem.getUpdateCode()) {
                            case "1":
                                str_lastaction = "Assigned";
                                break;
                            case "2":
                                str_lastaction = "Confirmed";
                                break;
                            case "3":
                                str_lastaction = "At Origin";
                                break;
                            case "4":
                                str_lastaction = "Loading";
                                break;
                            case "5":
                                str_lastaction = "Moving";
                                break;
                            case "6":
                                str_lastaction = "At Destination";
                                break;
                            case "7":
                                str_lastaction = "Unloading";
                                break;
                            case "8":
                                str_lastaction = " Dropped";
                                break;
                            case "9":
                                str_lastaction = "Hold";
                                break;
                            case "15":
                                str_lastaction = "Out For Delivery";
                                break;

                            default:
                                break;
                        }
                    }

                    lastAction.setText(str_lastaction);

                    // Dark colours are only ever added, never reset, so a recycled row keeps
                    // whatever colours it already has.
                    if (isDarkMode) {
                        CardView card = (CardView) row.findViewById(R.id.root);
                        card.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

                        from.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        type.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        notes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    }

                } catch (Exception e) {
                }

                return row;
            }
        };

        mListView.setAdapter(adapter);


    }

    /**
     * The toolbar's home arrow behaves like the back button and closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case (android.R.id.home):
                onBackPressed();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
