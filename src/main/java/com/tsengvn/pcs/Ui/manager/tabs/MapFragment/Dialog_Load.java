/*
 * Activity that shows a single load's summary, using the item_load row layout as its whole screen.
 * It reads the load ID from the launching intent, fetches that load through the app-wide database
 * handler and fills the row's text views. The co-driver, location, next-load and next-destination
 * fields are set to empty text.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;

public class Dialog_Load extends AppCompatActivity {

    Context context;
    SQLiteDBHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        SaveData.General pref_general = new SaveData.General(this);
        boolean isDarkMode = pref_general.getIsDarkMode();

        setContentView(R.layout.item_load);

        db = PCSApp.getInstance().getDatabaseInstance();

        String loadID = getIntent().getStringExtra("loadID");
        // The load is looked up by the "loadID" string extra, so the caller must put that extra on
        // the intent.
        LoadItem mItem = db.getLoadTL(loadID);


        // android.R.id.content wraps the view set by setContentView, so its first child is the
        // root of item_load, and all lookups go through it.
        View row = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        TextView type = (TextView) row.findViewById(R.id.tv_type);
        TextView loadID_tv = (TextView) row.findViewById(R.id.tv_loadID);
        TextView status = (TextView) row.findViewById(R.id.tv_status);
        TextView driver = (TextView) row.findViewById(R.id.tv_driverName);
        TextView cDriver = (TextView) row.findViewById(R.id.tv_codriverName);
        TextView unit = (TextView) row.findViewById(R.id.tv_unit);
        TextView location = (TextView) row.findViewById(R.id.tv_location);
        TextView nextLoad = (TextView) row.findViewById(R.id.tv_nextLoadID);
        TextView nextDest = (TextView) row.findViewById(R.id.tv_nextDestination);

        // The intermodal flag picks the type label: intermodal loads get the intermodal string,
        // and all others are shown as truck.
        type.setText(mItem.isIntermodal() ? context.getString(R.string.intermodal_load_class) : context.getString(R.string.truck));
        loadID_tv.setText(mItem.getLoadID());
        status.setText(mItem.getAvailableEnroute());
        driver.setText(mItem.getDriverName());
        cDriver.setText("");
        unit.setText(mItem.getUnitNumber());
        location.setText("");
        nextLoad.setText("");
        nextDest.setText("");


        row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


    }
}
