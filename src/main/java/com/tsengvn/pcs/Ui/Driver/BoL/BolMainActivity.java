/*
 * Shows one stop of a bill of lading shipment at a time and lists all of its stops. onCreate reads
 * the three extras from AuthenticateActivity. loadShipment then fetches a bearer token and the
 * shipment on a background thread and stores every stop through SQLiteDBHandler. Back on the UI
 * thread it refreshes the stop card and builds the list. The database holds the stops; the list,
 * the card and both sheets each query it by shipment number. currentPosition and stopId track
 * which stop is shown, and the public methods let other screens read or refresh it.
 */
package com.tsengvn.pcs.ui.Driver.BoL;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.databinding.ActivityBolMainBinding;
import com.tsengvn.pcs.databinding.ItemBolStopsBinding;
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolStopMapper;
import com.tsengvn.pcs.refactoring.data.remote.models.BolShipmentResponse;
import com.tsengvn.pcs.refactoring.domain.models.BolStopLocal;
import com.tsengvn.pcs.ui.Driver.BoL.Pojos.TokenObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The bill of lading shipment opened from AuthenticateActivity: shows the current stop, its notes,
 * and hosts the map (arrival) and notes sheets.
 */
public class BolMainActivity extends AppCompatActivity {
    private ActivityBolMainBinding binding;
    private SQLiteDBHandler db;
    /**
     * All four start empty. The three shipment values come from intent extras and are null if an
     * extra is missing. stopId follows the stop currently shown.
     */
    private String stopId = "", scacCode = "", shipmentNumber = "", datePickerText = "";
    /**
     * Index into the list that db.getBolStop returns for this shipment; it stays 0 until a row is
     * tapped.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBolMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = new SQLiteDBHandler(this);

        scacCode = getIntent().getStringExtra("scac");
        shipmentNumber = getIntent().getStringExtra("shipmentNumber");
        datePickerText = getIntent().getStringExtra("date");

        binding.backBtn.setOnClickListener(v -> finish());
        binding.shipToCardView.setOnClickListener(v -> showMapSheet());
        binding.notesCardView.setOnClickListener(v -> showNotesSheet());

        // Runs before the download, so stops already stored for this shipment show at once. With
        // none stored, it returns without touching the views.
        updateNoteCardCallback(currentPosition, shipmentNumber);
        loadShipment();
    }

    /**
     * Fetches the shipment with a bearer token, as the map sheet does, stores its stops for this
     * screen and its sheets, then shows the current one.
     */
    private void loadShipment() {
        // The HTTP calls block, so they run on their own thread; views are touched only through
        // runOnUiThread.
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                FormBody form = new FormBody.Builder().add("grant_type", "http://platform.local/grants/check_call_app")
                        .add("scac", scacCode).add("shipment_number", shipmentNumber).add("date", datePickerText).build();
                // The token request posts the carrier code, shipment number and date as form
                // fields. A non-2xx reply becomes an IOException, so it ends in the same toast as
                // any other failure.
                Response token = client.newCall(new Request.Builder().url("https://backend.example/mobile/api/index.php/token").post(form).build()).execute();
                if (!token.isSuccessful())
                    throw new IOException("Token request failed: " + token.code());
                String accessToken = new Gson().fromJson(token.body().string(), TokenObject.class).access_token;
                // The shipment number goes into the path as entered, while the carrier code is
                // URL-encoded into the query string.
                Response response = client.newCall(new Request.Builder().url("https://backend.example/mobile/api/index.php/shipmentPCS/"
                        + shipmentNumber + "?scac=" + URLEncoder.encode(scacCode, "UTF-8")).addHeader("Authorization", "Bearer " + accessToken).build()).execute();
                BolShipmentResponse shipment = new Gson().fromJson(response.body().string(), BolShipmentResponse.class);
                // Every stop of every trip is written one at a time, each mapped together with its
                // parent shipment and trip.
                for (BolShipmentResponse.Result.Trip trip : shipment.getResult().getTrips()) {
                    for (BolShipmentResponse.Result.Trip.Stop stop : trip.getStops()) {
                        db.addBolStop(new BolStopMapper().mapToLocal(shipment, trip, stop));
                    }
                }
            } catch (Exception e) {
                Log.e("BolMainActivity", "loadShipment: " + e);
                runOnUiThread(() -> Toast.makeText(BolMainActivity.this, "Could not load the shipment", Toast.LENGTH_LONG).show());
            }
            // This runs after a failure too, so stops stored before the error, or on an earlier
            // visit, still appear.
            runOnUiThread(() -> {
                updateNoteCardCallback(currentPosition, shipmentNumber);
                listStops();
            });
        }).start();
    }

    /** Lists the shipment's stops; tapping one shows it. */
    private void listStops() {
        // The stops are read once, when the adapter is built; later database changes show only
        // when listStops runs again.
        List<BolStopLocal> stops = db.getBolStop(shipmentNumber);
        binding.rvStops.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStops.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. Rows are rebound
                // from itemView in onBindViewHolder.
                return new RecyclerView.ViewHolder(ItemBolStopsBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ItemBolStopsBinding row = ItemBolStopsBinding.bind(holder.itemView);
                row.tvNumber.setText(String.valueOf(stops.get(position).getStopNumber()));
                row.tvStopPickup.setText(stops.get(position).getName());
                // The position is read at click time rather than captured at bind time, so a
                // recycled row reports where it sits now.
                holder.itemView.setOnClickListener(v -> updateNoteCardCallback(holder.getAdapterPosition(), shipmentNumber));
            }

            @Override
            public int getItemCount() {
                return stops.size();
            }
        });
    }

    /**
     * Stop id, SCAC code, shipment number and date text, in the order MapBottomSheetFragment reads.
     */
    public ArrayList<String> getVariables() {
        ArrayList<String> data = new ArrayList<>();
        data.add(stopId);
        data.add(scacCode);
        data.add(shipmentNumber);
        data.add(datePickerText);
        return data;
    }

    /**
     * Marks the notes card as filled in at the current time once the notes sheet has saved.
     */
    public void updateNoteCards(boolean notesSaved) {
        // A false value leaves the shown time unchanged.
        if (notesSaved)
            binding.actualNotesTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
    }

    /**
     * Shows the stop at position of the shipment with the notes, quantity and weight saved for it.
     */
    public void updateNoteCardCallback(int position, String shipmentID) {
        // The stops are re-read on every call. A null list or an out-of-range position returns
        // before anything changes, currentPosition included: with three stops, position 3 returns
        // early.
        List<BolStopLocal> stops = db.getBolStop(shipmentID);
        if (stops == null || position >= stops.size())
            return;
        // currentPosition and stopId change before the views do, so the next sheet opened uses
        // this stop.
        currentPosition = position;
        BolStopLocal stop = stops.get(position);
        stopId = stop.getStopId();
        binding.dropOffName.setText(stop.getName());
        binding.TextViewAddress.setText(stop.getAddress());
        binding.textViewNotes.setText(stop.getNotes());
        binding.textViewQtyUser.setText(stop.getNotesQty());
        binding.textViewWtUser.setText(stop.getNotesWt());
    }

    /**
     * Opens the map sheet for the stop on screen, or does nothing while no stops are stored.
     */
    private void showMapSheet() {
        List<BolStopLocal> stops = db.getBolStop(shipmentNumber);
        if (stops == null || currentPosition >= stops.size())
            return;
        Bundle args = new Bundle();
        // The coordinates are passed as strings made with String.valueOf, not as doubles.
        args.putString("lat", String.valueOf(stops.get(currentPosition).getLocationLatitude()));
        args.putString("lng", String.valueOf(stops.get(currentPosition).getLocationLongitude()));
        // The sheet removes the map when it closes; the next sheet needs it back.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapfragment, new AndroidXMapFragment()).commitNow();
        MapBottomSheetFragment sheet = new MapBottomSheetFragment();
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "MapBottomSheetFragment");
    }

    /**
     * Gives the notes sheet the shown stop's id, the shipment number and the position. Nothing
     * opens while no stops are stored or the position is out of range.
     */
    private void showNotesSheet() {
        List<BolStopLocal> stops = db.getBolStop(shipmentNumber);
        if (stops == null || currentPosition >= stops.size())
            return;
        Bundle args = new Bundle();
        args.putString("stopID", stopId);
        args.putString("shipmentID", shipmentNumber);
        args.putInt("currentPosition", currentPosition);
        NotesBottomSheetFragment sheet = new NotesBottomSheetFragment();
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "NotesBottomSheetFragment");
    }
}
