/*
 * Shows one month's events as a paged list with a clustered map above it, and ties the two
 * together. onCreate reads the month and year from the intent and calls getEvents, which asks
 * LoadingHelper for one page of events in that month and appends the page to eventList on the main
 * thread. After each page, getMapAsync leads to onMapReady, which frames the camera and calls
 * updateMap to rebuild every marker from the full eventList. Scrolling near the end of the list
 * loads the next page, guarded by the isGettingData and isLastPage flags. Tapping a single marker
 * scrolls the list to that event's row, expands it and starts its video.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.ScoreCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.skydoves.transformationlayout.TransformationLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.FullScreenMediaController;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EventsRes;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventsMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    Context context;
    CollapsingToolbarLayout collapsingToolbar;
    List<EventsRes.Event> eventList;
    EventsMapListAdapter currentAdapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv_events;
    ProgressBar spinner;
    /**
     * Map centre, set in onMapReady and reused by updateMap to reset the camera after markers are
     * rebuilt.
     */
    LatLng latLng2;
    private GoogleMap gmap;
    /**
     * Set while a next-page request is in flight so that repeated scroll callbacks do not send
     * duplicate requests.
     */
    boolean isGettingData = false;
    /**
     * Starts true, so the scroll listener cannot load more until the first response has been
     * checked by isLastPage.
     */
    boolean isLastPage = true;
    /**
     * Latest response; its page number and page size drive both the next page number and the
     * scroll target.
     */
    EventsRes lastEventRes;
    ShimmerFrameLayout mShimmerViewContainer;
    String month;
    String year;

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        // The list must hold at least this many rows before scrolling can trigger another page, so
        // a short first page never pages.
        private final int PAGE_SIZE = 50;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Example: 8 visible rows starting at position 42 in a list of 50 gives 8 + 42 >= 50,
            // so the bottom is reached and the next page loads.
            if (!isGettingData && !isLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {

                    // Set here rather than in getEvents, because the first load from onCreate does
                    // not go through this guard.
                    isGettingData = true;

                    getEvents(false);


                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventsmap);
        context = this;
        // Both extras are used as strings, in the toolbar title and in the date range that
        // getEvents requests.
        month=getIntent().getStringExtra("month");
        year = getIntent().getStringExtra("year");
        String date = month+"/"+year;

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Events For "+date);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Tints the up arrow white; this assumes the toolbar already has a navigation icon
            // once home-as-up is enabled.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);

        }


        FloatingActionButton fb_back = findViewById(R.id.fb_back);
        fb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        spinner = findViewById(R.id.spinner);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);

        rv_events = findViewById(R.id.rv_events);
        linearLayoutManager = new LinearLayoutManager(context);
        rv_events.setLayoutManager(linearLayoutManager);
        rv_events.addOnScrollListener(recyclerViewOnScrollListener);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        eventList = new ArrayList<>();
        // The first load uses the shimmer placeholder; later pages come from the scroll listener
        // with false.
        getEvents(true);


    }

    /**
     * Requests the next page and merges it into eventList; true builds a fresh placeholder adapter
     * and shimmer, false shows the bottom spinner instead.
     */
    private void getEvents(boolean isFirttime) {
        int scrollBase =0;
        if (isFirttime) {
            mShimmerViewContainer.startShimmer();
            // A placeholder adapter with the true flag and an empty list stands in until the first
            // page arrives.
            currentAdapter = new EventsMapListAdapter(context, true, new ArrayList<>());
            rv_events.setAdapter(currentAdapter);
        } else {
            spinner.setVisibility(View.VISIBLE);
        }


        LoadingHelper loadingHelper = new LoadingHelper(context);


        TimeDateUtil timeDateUtil = new TimeDateUtil(context);

        // Builds the range start as month + "/01/" + year, parsed with the mdy pattern; the end is
        // the first day of the following month.
        Date lastOfMonth = timeDateUtil.stringToDate(month + "/01/"+year, timeDateUtil.mdy);
        // Date.setMonth normalises overflow, so month index 11 plus one rolls over to January of
        // the next year.
        lastOfMonth.setMonth(lastOfMonth.getMonth()+1); //add one month
        String lastOfMonthString = timeDateUtil.dateToString(lastOfMonth,timeDateUtil.mdy);


        int pageNumer;
        // Pages are 1-based: with no earlier response page 1 is requested, otherwise the last page
        // number plus one.
        if (lastEventRes != null) {
            pageNumer = Integer.parseInt(lastEventRes.getBody().getPageNum()) + 1;
        } else {
            pageNumer = 1;
        }

        // Example: after page 2 with page size 50, scrollBase is 100 and the new target is row
        // 101, just past the rows already shown.
        if (lastEventRes != null && lastEventRes.getBody().getEvents() != null && lastEventRes.getBody().getEvents().size() != 0) {
            scrollBase = Integer.parseInt(lastEventRes.getBody().getPageNum()) * Integer.parseInt(lastEventRes.getBody().getPageSize());
        }
        final int newPositionToScrollTo = scrollBase + 1;

        // The two empty strings are passed as given; the fetch runs on a new thread and results
        // are delivered on the main thread.
        loadingHelper.getEventWithMediaByDateRange(month + "/01/"+year, lastOfMonthString, "", "", String.valueOf(pageNumer))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventsRes>() {
                    // Holds the single response from onNext until onCompleted applies it.
                    EventsRes events;

                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                        try {
                            // Stored before the list is touched, so isLastPage and the next page
                            // number see this response even if a later step throws.
                            lastEventRes = events;
                            isLastPage = isLastPage();
                            // If onNext never ran, events is null and this throws into the catch,
                            // leaving the list unchanged while the loading UI is still reset
                            // below.
                            eventList.addAll(events.getBody().getEvents());
                            // The first page swaps in a real adapter built with false and the
                            // shared eventList.
                            if (isFirttime) {
                                currentAdapter = new EventsMapListAdapter(context, false, eventList);
                                rv_events.setAdapter(currentAdapter);
                            } else {
                                // Later pages pass the same grown list back to the existing
                                // adapter and redraw it.
                                currentAdapter.updateLists(eventList);
                                currentAdapter.notifyDataSetChanged();

                                // The scroll runs only if the target row exists, for example 101
                                // in a list that now holds 120 rows.
                                if (newPositionToScrollTo < eventList.size()) {
                                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                                        @Override
                                        protected int getVerticalSnapPreference() {
                                            return LinearSmoothScroller.SNAP_TO_START;
                                        }
                                    };
                                    smoothScroller.setTargetPosition(newPositionToScrollTo);
                                    linearLayoutManager.startSmoothScroll(smoothScroller);
                                }
                            }

                        } catch (Exception e) {
                            Log.d(AppController.TAG, "onCompleted: " + e.toString());
                        }
                        // Runs whether or not the try succeeded, so the shimmer, the spinner and
                        // the guard flag are always reset.
                        mShimmerViewContainer.hideShimmer();
                        spinner.setVisibility(View.GONE);
                        isGettingData = false;

                        // Asked again after every page, so onMapReady and updateMap rerun and the
                        // markers always cover the whole list.
                        SupportMapFragment mapFragment =
                                (SupportMapFragment) getSupportFragmentManager().
                                        findFragmentById(R.id.map);
                        mapFragment.getMapAsync(EventsMapActivity.this);

                    }

                    // Reports whether the server has no more rows after the stored response.
                    private boolean isLastPage() {

                        // Example: a total of 120 at page 2 of size 50 gives 120 > 100, so more
                        // remains; at page 3, 120 > 150 is false, so this is the last page.
                        if (lastEventRes == null) {
                            return true;
                        } else if (Integer.parseInt(lastEventRes.getBody().getTotal()) > Integer.parseInt(lastEventRes.getBody().getPageNum()) * Integer.parseInt(lastEventRes.getBody().getPageSize())) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Resets the same loading state as onCompleted, but leaves lastEventRes
                        // and the list untouched so a later scroll retries the same page.
                        Log.d(AppController.TAG, "onError: ");
                        mShimmerViewContainer.hideShimmer();
                        spinner.setVisibility(View.GONE);
                        isGettingData = false;
                        Toast.makeText(context, "Could not load events", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(EventsRes res) {
                        Log.d(AppController.TAG, "onNext: ");
                        // Only the last emitted response is kept; onCompleted does the work.
                        events = res;
                    }
                });
    }

    /**
     * Centres the map on a point at zoom 13; gmap must already be set by onMapReady.
     */
    public void zoominOnLocation(LatLng latLng) {
        gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
    }

    /**
     * Rebuilds every marker from eventList; it needs gmap and latLng2, so it is only called from
     * onMapReady.
     */
    private void updateMap() {

        // Removes the previous round's markers before new cluster managers add their own.
        gmap.clear();

        MarkerManager mMarkerManager = new MarkerManager(gmap);
        ClusterManager<MyItem> clusterManager = new ClusterManager<>(context, gmap, mMarkerManager);


        // Each event must carry a latitude and longitude that Double.parseDouble accepts; the loop
        // index becomes the item's list position.
        for (int i = 0; i < eventList.size(); i++) {
            EventsRes.Event event = eventList.get(i);

            MyItem offsetItem = new MyItem(Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude()), "Harsh " + event.getEventType(), "Truck " + event.getTruckNumber(), "",
                    i);
            clusterManager.addItem(offsetItem);

        }

        // Items are clustered before the custom renderer is set.
        clusterManager.cluster();
        clusterManager.setRenderer(new OwnIconRendered(context, gmap, clusterManager));

        // A cluster tap zooms 1.5 levels closer around the cluster centre, and returning true
        // stops the default marker handling.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {

                LatLng latLng = new LatLng(cluster.getPosition().latitude, cluster.getPosition().longitude);
                gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, gmap.getCameraPosition().zoom + 1.5f));

                return true;
            }
        });
        // A tap on a single marker syncs the list with the map for that event.
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {

            @Override
            public boolean onClusterItemClick(MyItem myItem) {

                // This is the index in eventList, which the list adapter was built from.
                int position = myItem.getRecyclerPosition();

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(position);
                linearLayoutManager.startSmoothScroll(smoothScroller);
                // Delayed Handler
                final Handler handler = new Handler();
                // The 500 ms delay gives the smooth scroll time to lay out the row; if the holder
                // is still missing, the resulting exception is caught and nothing expands.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RecyclerView.ViewHolder holder = rv_events.findViewHolderForAdapterPosition(position);
                            View view = holder.itemView;


                            TextView title = view.findViewById(R.id.title);
                            TextView location = view.findViewById(R.id.location);
                            TextView date = view.findViewById(R.id.date);
                            TextView truckNum = view.findViewById(R.id.tv_truckNum);
                            Button selectedCamera = view.findViewById(R.id.tv_camera);

                            TransformationLayout transformationLayout = view.findViewById(R.id.transformationLayout);

                            VideoView videoView = view.findViewById(R.id.videoView);


                            TextView title_expanded = view.findViewById(R.id.title_expanded);
                            TextView location_expanded = view.findViewById(R.id.location_expanded);
                            TextView date_expanded = view.findViewById(R.id.date_expanded);
                            TextView truckNum_expanded = view.findViewById(R.id.tv_truckNum_expanded);
                            Button selectedCamera_expanded = view.findViewById(R.id.tv_camera_expanded);


                            // Copies the collapsed row's texts into the expanded views before the
                            // transform reveals them.
                            title_expanded.setText(title.getText());
                            location_expanded.setText(location.getText());
                            date_expanded.setText(date.getText());
                            selectedCamera_expanded.setText(selectedCamera.getText());
                            truckNum_expanded.setText(truckNum.getText());


                            // Starts the row's collapsed-to-expanded animation.
                            transformationLayout.startTransform();

                            // The camera button text chooses which adapter list the MP4 path comes
                            // from, indexed by the same position as the row.
                            if (selectedCamera_expanded.getText().equals(context.getString(R.string.cab_cam))) {
                                String path = "https://video-host.example" + currentAdapter.camera1MP4List.get(position).getURL();
                                videoView.setVideoPath(path);
                                FullScreenMediaController mediaController = new FullScreenMediaController(context, videoView, path);
                                videoView.setMediaController(mediaController);
                            } else {
                                String path = "https://video-host.example" + currentAdapter.camera2MP4List.get(position).getURL();
                                videoView.setVideoPath(path);
                                FullScreenMediaController mediaController = new FullScreenMediaController(context, videoView, path);
                                videoView.setMediaController(mediaController);
                            }


                            videoView.start();


                        } catch (Exception e) {

                        }
                    }
                }, 500); //0.5 delay

                // False leaves the marker click unconsumed, so the map's default marker handling
                // still runs after the list sync.
                return false;
            }
        });
        // The cluster manager re-clusters when the camera stops and handles marker taps, passing
        // them to the listeners above.
        gmap.setOnCameraIdleListener(clusterManager);
        gmap.setOnMarkerClickListener(clusterManager);

        // Resets to the fixed centre and zoom 3.2 after each rebuild, matching the initial framing
        // in onMapReady.
        gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 3.2f));

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for updateMap, zoominOnLocation and the renderer, which all read gmap.
        gmap = googleMap;
        // Together with the target bounds, this keeps the user from zooming out beyond the framed
        // area.
        gmap.setMinZoomPreference(2.90f);


        // The corners span 40 degrees of latitude and 30 of longitude, centred exactly on latLng2:
        // (22.83 + 62.83) / 2 and (-110.55 + -80.55) / 2.
        LatLng sw = new LatLng(22.831022262573242f, -110.54521942138672f);
        latLng2 = new LatLng(42.831024169921875f, -95.54521942138672f);
        LatLng ne = new LatLng(62.831024169921875f, -80.54521942138672f);

        gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 3.2f));
        LatLngBounds latLngBounds = new LatLngBounds(sw, ne);
        gmap.setLatLngBoundsForCameraTarget(latLngBounds);
        gmap.getUiSettings().setZoomControlsEnabled(true);
        gmap.getUiSettings().setZoomGesturesEnabled(true);
        gmap.getUiSettings().setCompassEnabled(false);
        // With panning off, the user can only zoom, and the camera target still cannot leave the
        // bounds box.
        gmap.getUiSettings().setScrollGesturesEnabled(false);
        gmap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(false);

        // Markers are rebuilt only once the map exists, which is why getEvents goes through
        // getMapAsync instead of calling updateMap directly.
        updateMap();
    }

    /**
     * Treats the toolbar's home button the same as the floating back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // app icon in action bar clicked
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cluster item carrying an event's position, marker texts, a type used to pick an icon, and
     * the list row it maps to.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private final String mTitle;
        private final String mSnippet;
        private final String type;
        private final int recyclerPosition;


        public MyItem(double lat, double lng, String title, String snippet, String type, int recyclerPosition) {
            mPosition = new LatLng(lat, lng);
            mTitle = title;
            mSnippet = snippet;
            this.type = type;
            this.recyclerPosition = recyclerPosition;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getSnippet() {
            return mSnippet;
        }

        public String getType() {
            return type;
        }

        public int getRecyclerPosition() {
            return recyclerPosition;
        }
    }

    /**
     * Draws single markers with an icon chosen by type and decides when a group is shown as a
     * cluster.
     */
    class OwnIconRendered extends DefaultClusterRenderer<MyItem> {

        public OwnIconRendered(Context context, GoogleMap map, ClusterManager<MyItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(MyItem driverObject, MarkerOptions markerOptions) {
            // Only the three listed type strings pick an icon; any other type leaves this null
            // before it is passed to markerOptions.
            BitmapDescriptor icon = null;

            if (driverObject.getType().equals("Available")) {
                icon = bitmapDescriptorFromVector(context, R.drawable.eld_marker_available);
            } else if (driverObject.getType().equals("Enroute")) {
                icon = bitmapDescriptorFromVector(context, R.drawable.eld_marker_enroute);
            } else if (driverObject.getType().equals("Late")) {
                icon = bitmapDescriptorFromVector(context, R.drawable.eld_marker_late);
            }

            markerOptions.icon(icon);
            markerOptions.snippet(driverObject.getSnippet());
            markerOptions.title(driverObject.getTitle());


            // The custom options are set first so the base renderer builds the marker with them.
            super.onBeforeClusterItemRendered(driverObject, markerOptions);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            try {
                // Any group of two or more clusters unless the camera is at maximum zoom, where
                // the markers are drawn separately.
                if (cluster.getSize() > 1 && gmap.getCameraPosition().zoom < gmap.getMaxZoomLevel()) {
                    return true;

                } else {
                    return false;
                }
            } catch (Exception e) {
                // If reading the camera throws, only groups larger than 5 are clustered.
                return (cluster.getSize() > 5 ? true : false);

            }
        }


        /**
         * Turns a vector drawable into a bitmap at its intrinsic size in ARGB_8888, because marker
         * icons need a bitmap descriptor.
         */
        private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
            Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }

}
