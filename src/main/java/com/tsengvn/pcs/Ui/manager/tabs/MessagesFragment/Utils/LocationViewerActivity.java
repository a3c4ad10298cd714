/*
 * Shows one location, passed as Latitude and Longitude string extras, as a marker on a map.
 * onCreate parses the coordinates and requests the map asynchronously. onMapReady then places the
 * marker, zooms to it and pins the camera target to that point. The toolbar's home button closes
 * the activity.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Main.LogFrag;

public class LocationViewerActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap gmap;
    Context context;
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_viewer);
        context=this;
        String lat = getIntent().getStringExtra("Latitude");
        String lon = getIntent().getStringExtra("Longitude");
        // Both extras must be present and numeric; Double.parseDouble throws on null or
        // unparseable text, which ends onCreate.
        latLng=new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // The action bar setup runs only when the layout contains a toolbar.
        if (myToolbar != null) {
            setSupportActionBar(myToolbar);
            getSupportActionBar().setTitle("Back");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        SupportMapFragment supportMapFragment=(SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // onMapReady runs once the map is available; latLng is already set by then because it is
        // parsed above.
        supportMapFragment.getMapAsync(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gmap = googleMap;
        // Users cannot zoom out past 2.9, while the camera starts at zoom 14 on the marker.
        gmap.setMinZoomPreference(2.9f);
        // The marker icon is a vector drawable turned into a bitmap by LogFrag's helper, since
        // BitmapDescriptorFactory takes a bitmap here.
        gmap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(LogFrag.getBitmapFromVectorDrawable(context,R.drawable.ic_person_location))));
        gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

        LatLng southwest = new LatLng(39.0918352,-94.7157999);
        // Lock the camera target to the shown location
        LatLngBounds LatLngBounds = new LatLngBounds(latLng, latLng);
        gmap.setLatLngBoundsForCameraTarget(LatLngBounds);
    }
}
