/*
 * Shows three fixed truck numbers and four fixed trailer numbers in one RecyclerView, with a
 * two-tab bar choosing which list is shown. onCreate sets up the toolbar, builds both lists and
 * the tabs, and binds the truck list first. Selecting tab 0 or tab 1 then installs a new
 * TruckListingAdapter over the matching list. The toolbar's up arrow closes the screen.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;

import java.util.ArrayList;

public class TruckListing extends AppCompatActivity{
    /**
     * Holds the activity itself so the anonymous tab listener below can hand it to the adapters it
     * creates.
     */
    Context context;
    SQLiteDBHandler db;
    ArrayList<String> truckList,trailerList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        db=PCSApp.getInstance().getDatabaseInstance();
        setContentView(R.layout.activity_truck_listing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar is only called when the layout has this toolbar, so
        // getSupportActionBar is non-null inside this block.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Truck Listing");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // List order matters: TruckListingAdapter styles each row by its position, so "777" gets
        // the position-0 status and "1790" the position-2 status.
        truckList=new ArrayList<>();
        truckList.add("777");
        truckList.add("1766");
        truckList.add("1790");

        trailerList = new ArrayList<>();
        trailerList.add("001A");
        trailerList.add("T1642");
        trailerList.add("T1095");
        trailerList.add("W81707");

        TabLayout tabs = findViewById(R.id.tab_layout_trucklisting);
        // Each tab needs its own inflated copy of the layout, because one view can be the custom
        // view of only one tab.
        View tabTrucks = getLayoutInflater().inflate(R.layout.custom_tablayout_map, null);
        TextView ttrucks = tabTrucks.findViewById(R.id.text);
        ttrucks.setText("Trucks");
        tabs.addTab(tabs.newTab().setCustomView(tabTrucks));
        View tabTrailers = getLayoutInflater().inflate(R.layout.custom_tablayout_map, null);
        TextView ttrailers = tabTrailers.findViewById(R.id.text);
        ttrailers.setText("Trailers");
        tabs.addTab(tabs.newTab().setCustomView(tabTrailers));
        // Makes the two tabs share the full width of the bar.
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        RecyclerView rc_trucksList;
        rc_trucksList=findViewById(R.id.rc_trucksList);
        rc_trucksList.setLayoutManager(new LinearLayoutManager(context));
        // Adding the first tab selects it before the listener below is attached, so no
        // onTabSelected call happens for it. The truck adapter must therefore be set here to match
        // that initial tab.
        TruckListingAdapter truckListingAdapter=new TruckListingAdapter(context,truckList);
        rc_trucksList.setAdapter(truckListingAdapter);

        // Each selection builds a fresh adapter instead of changing the data in the current one.
        // Reselecting the same tab changes nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added: 0 is "Trucks" and 1 is
                // "Trailers".
                if(tab.getPosition()==0){
                    TruckListingAdapter truckListingAdapter=new TruckListingAdapter(context,truckList);
                    rc_trucksList.setAdapter(truckListingAdapter);
                }else if(tab.getPosition()==1){
                    TruckListingAdapter truckListingAdapter=new TruckListingAdapter(context,trailerList);
                    rc_trucksList.setAdapter(truckListingAdapter);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This id comes from the up arrow enabled in onCreate. Returning true marks the event
            // as handled, and other items go to the default handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
