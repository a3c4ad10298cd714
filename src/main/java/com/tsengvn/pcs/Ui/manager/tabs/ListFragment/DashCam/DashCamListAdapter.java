/*
 * Shows dash-cam events as cards in a RecyclerView, each with a title taken from the event type, a
 * location, a local time, a truck number and a camera still, and opens a card into a playing video
 * when its still is tapped. onCreateViewHolder picks placeholder rows, a single empty-state
 * message or the event card, and onBindViewHolder fills the card and sets up its click listeners.
 * The fields currentlyPlayVideoView and expandedTransformationLayout point at the last opened
 * card, so opening another card first stops that video and collapses that layout. A card whose
 * event has no stored location starts a background reverse-geocode task, which writes city and
 * state into the event and into both location labels.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.skydoves.transformationlayout.TransformationLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.FullScreenMediaController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EventsRes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DashCamListAdapter extends RecyclerView.Adapter<DashCamListAdapter.ViewHolder> {

    private Context context;
    /**
     * Set once in the constructor from the saved general settings.
     */
    private boolean isDarkMode = false;
    /**
     * When true, the adapter reports five rows and inflates the placeholder layout for each,
     * whatever eventList holds.
     */
    private boolean isPlaceholder;
    /**
     * Held by reference, not copied; the row count and every bound card come from this list.
     */
    private List<EventsRes.Event> eventList;
    private List<String> locationList;

    /**
     * Layout of the last opened card. It is null until a thumbnail is tapped or the notification
     * event is bound, and the try blocks around finishTransform absorb that case.
     */
    private TransformationLayout expandedTransformationLayout;

    /**
     * These four lists collect at most one jpg and one mp4 per camera for each event, in the
     * constructor and in updateLists; binding looks media up again through firstMedia.
     */
    private List<EventsRes.MediaURL> camera1JPGList;
    private List<EventsRes.MediaURL> camera2JPGList;
    private List<EventsRes.MediaURL> camera1MP4List;
    private List<EventsRes.MediaURL> camera2MP4List;

    /**
     * Video of the last opened card, stopped before another card opens; null until the first card
     * opens.
     */
    private VideoView currentlyPlayVideoView;

    /**
     * Idno of an event whose card opens and plays as soon as it is bound. A null value matches no
     * event, because equals(null) is false.
     */
    String notificationEventID;

    /**
     * Reads the dark-mode setting, keeps the list and notification id, and scans each event's
     * media into the per-camera lists.
     */
    public DashCamListAdapter(Context context, boolean isPlaceholder, List<EventsRes.Event> eventList, String notificationEventID) {
        this.context = context;
        SaveData.General generalSettings = new SaveData.General(context);
        if (generalSettings.getIsDarkMode()) {
            isDarkMode = true;
        }
        this.isPlaceholder = isPlaceholder;
        this.eventList = eventList;
        camera1JPGList = new ArrayList<>();
        camera2JPGList = new ArrayList<>();
        camera1MP4List = new ArrayList<>();
        camera2MP4List = new ArrayList<>();
        locationList = new ArrayList<>();

        // Example: media [cam 1 a.jpg, cam 1 b.jpg, cam 1 c.mp4, cam 2 d.mp4] adds a.jpg, c.mp4
        // and d.mp4. b.jpg is skipped because camera 1 already has a jpg for this event, and
        // camera values other than "1" or "2" are ignored.
        for (int a = 0; a < eventList.size(); a++) {
            List<EventsRes.MediaURL> mediaURLList = eventList.get(a).getMediaURL();
            boolean camera1JPGSuccess = false;
            boolean camera2JPGSuccess = false;
            boolean camera1MP4Success = false;
            boolean camera2MP4Success = false;
            for (int b = 0; b < mediaURLList.size(); b++) {
                EventsRes.MediaURL currEvent = mediaURLList.get(b);
                if (currEvent.getCamera().equals("1")) {
                    // The match is contains(), not an ending check, and the jpg test runs first,
                    // so a URL holding both ".jpg" and ".mp4" counts as a jpg while that camera
                    // still lacks one.
                    if (!camera1JPGSuccess && currEvent.getURL().contains(".jpg")) {
                        camera1JPGList.add(currEvent);
                        camera1JPGSuccess = true;
                    } else if (!camera1MP4Success && currEvent.getURL().contains(".mp4")) {
                        camera1MP4List.add(currEvent);
                        camera1MP4Success = true;
                    }
                } else if (currEvent.getCamera().equals("2")) {
                    if (!camera2JPGSuccess && currEvent.getURL().contains(".jpg")) {
                        camera2JPGList.add(currEvent);
                        camera2JPGSuccess = true;
                    } else if (!camera2MP4Success && currEvent.getURL().contains(".mp4")) {
                        camera2MP4List.add(currEvent);
                        camera2MP4Success = true;
                    }
                }
            }
        }
        this.notificationEventID = notificationEventID;
    }

    /**
     * Uses the same per-event scan as the constructor and only appends to the four camera lists,
     * which are never cleared. eventList and the row count are not changed here.
     */
    public void updateLists(List<EventsRes.Event> newEventList) {
        for (int a = 0; a < newEventList.size(); a++) {
            List<EventsRes.MediaURL> mediaURLList = newEventList.get(a).getMediaURL();
            boolean camera1JPGSuccess = false;
            boolean camera2JPGSuccess = false;
            boolean camera1MP4Success = false;
            boolean camera2MP4Success = false;
            for (int b = 0; b < mediaURLList.size(); b++) {
                EventsRes.MediaURL currEvent = mediaURLList.get(b);
                if (currEvent.getCamera().equals("1")) {
                    if (!camera1JPGSuccess && currEvent.getURL().contains(".jpg")) {
                        camera1JPGList.add(currEvent);
                        camera1JPGSuccess = true;
                    } else if (!camera1MP4Success && currEvent.getURL().contains(".mp4")) {
                        camera1MP4List.add(currEvent);
                        camera1MP4Success = true;
                    }
                } else if (currEvent.getCamera().equals("2")) {
                    if (!camera2JPGSuccess && currEvent.getURL().contains(".jpg")) {
                        camera2JPGList.add(currEvent);
                        camera2JPGSuccess = true;
                    } else if (!camera2MP4Success && currEvent.getURL().contains(".mp4")) {
                        camera2MP4List.add(currEvent);
                        camera2MP4Success = true;
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        if (isPlaceholder) {
            v = LayoutInflater.from(context).inflate(R.layout.item_dash_cam_placeholder, parent, false);
        } else if (eventList.size() == 0) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.setGravity(Gravity.CENTER);

            TextView emptyNotes = new TextView(context);
            emptyNotes.setText("No Events found!");
            emptyNotes.setTextColor(context.getResources().getColor((R.color.black)));
            emptyNotes.setTextSize(18);
            emptyNotes.setGravity(Gravity.CENTER);
            linearLayout.addView(emptyNotes);
            v = linearLayout;
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_dash_cam_list, parent, false);
        }
        // The holder's constructor tolerates layouts without card ids. Its fields stay null for
        // placeholder and empty rows.
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder and empty-state rows have no card views to fill, so binding is skipped for
        // them.
        if (!isPlaceholder && eventList.size() != 0) {
            // Any exception while binding, such as firstMedia finding no matching media, falls to
            // the catch at the end and hides the whole card.
            try {
                EventsRes.Event event = eventList.get(position);
                // An event type outside these four cases leaves the title text unchanged.
                switch (event.getEventType()) {
                    case "Brake":
                        holder.title.setText(context.getString(R.string.harsh_brake));
                        break;
                    case "Accelerate":
                        holder.title.setText(context.getString(R.string.harsh_accelerate));
                        break;
                    case "Turn":
                        holder.title.setText(context.getString(R.string.harsh_turn));
                        break;
                    case "Shock":
                        holder.title.setText(context.getString(R.string.shock));
                        break;
                }
                // A null or empty location starts a lookup. The result is stored back into the
                // event, so a later bind of the same event shows it without a new request.
                if (event.getLocation() == null || event.getLocation().equals("")) {
                    new AsyncTaskReverseGeocode(event, holder.location, holder.location_expanded).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    holder.location.setText(event.getLocation());
                    holder.location_expanded.setText(event.getLocation());
                }
                // The event time is parsed as UTC ISO text and shown in local time as month/day
                // with a 12-hour clock. For example, a local time of 14:05 shows as "02:05 PM".
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String newDate = timeDateUtil.formatString(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd hh:mm a",
                        event.getEventTime(),
                        "UTC",
                        "Local");
                holder.date.setText(newDate);
                holder.tv_truckNum.setText(event.getTruckNumber());

                // Links the collapsed card to its expanded card, so startTransform animates from
                // one to the other.
                holder.transformationLayout.bindTargetView(holder.currView_expanded);

                // The first jpg and mp4 of each camera are taken from this event's own media list.
                // If the event lacks one, the catch below hides the card.
                EventsRes.MediaURL camera1jpgEvent = firstMedia(event, "1", ".jpg");
                EventsRes.MediaURL camera2jpgEvent = firstMedia(event, "2", ".jpg");
                EventsRes.MediaURL camera1mp4Event = firstMedia(event, "1", ".mp4");
                EventsRes.MediaURL camera2mp4Event = firstMedia(event, "2", ".mp4");
                // The card starts with camera 1's still; the camera button swaps it.
                Glide.with(context)
                        .load("https://dashcam.example/" + camera1jpgEvent.getURL())
                        .centerCrop()
                        .into(holder.videoThumbnail);


                // The notification event opens expanded with its video playing, using the same
                // steps as a thumbnail tap.
                if (event.getIdno().equals(notificationEventID)) {
                    // The first time a card opens there is no earlier card, so the null fields
                    // throw; the empty catch lets that pass.
                    try {
                        currentlyPlayVideoView.stopPlayback();
                        expandedTransformationLayout.finishTransform();
                    } catch (Exception e) {

                    }
                    // The layout ignores a start within its duration after it is created, as
                    // this row just was, so the start waits that long.
                    holder.transformationLayout.startTransformWithDelay(holder.transformationLayout.getDuration());

                    // The expanded card shows copies of the collapsed card's texts, including the
                    // camera label that picks the clip below.
                    holder.title_expanded.setText(holder.title.getText());
                    holder.location_expanded.setText(holder.location.getText());
                    holder.date_expanded.setText(holder.date.getText());
                    holder.tv_camera_expanded.setText(holder.tv_camera.getText());
                    holder.tv_truckNum_expanded.setText(holder.tv_truckNum.getText());


                    // The label "Cab Cam" selects camera 1's clip; any other label selects camera
                    // 2's.
                    if (holder.tv_camera_expanded.getText().equals("Cab Cam")) {
                        String videoURL = "https://dashcam.example" + camera1mp4Event.getURL();
                        holder.videoView.setVideoPath(videoURL);
                        FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                        holder.videoView.setMediaController(mediaControllerFullScreen);
                    } else {
                        String videoURL = "https://dashcam.example" + camera2mp4Event.getURL();
                        holder.videoView.setVideoPath(videoURL);
                        FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                        holder.videoView.setMediaController(mediaControllerFullScreen);
                    }
                    holder.videoView.start();

                    // The spinner shows until the player reports it is prepared.
                    holder.progress_bar.setVisibility(View.VISIBLE);
                    holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            holder.progress_bar.setVisibility(View.GONE);
                        }
                    });

                    // Records this card as the open one, so the next card to open can stop and
                    // collapse it.
                    currentlyPlayVideoView = holder.videoView;
                    expandedTransformationLayout = holder.transformationLayout;
                }

                // Switches the still and the label between the two cameras. A label that matches
                // neither text leaves both unchanged.
                holder.tv_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.tv_camera.getText().equals("Cab Cam")) {
                            Glide.with(context)
                                    .load("https://dashcam.example/" + camera2jpgEvent.getURL())
                                    .centerCrop()
                                    .into(holder.videoThumbnail);
                            holder.tv_camera.setText("Road Cam");
                        } else if (holder.tv_camera.getText().equals("Road Cam")) {
                            Glide.with(context)
                                    .load("https://dashcam.example/" + camera1jpgEvent.getURL())
                                    .centerCrop()
                                    .into(holder.videoThumbnail);
                            holder.tv_camera.setText("Cab Cam");
                        }
                    }
                });

                // Stops the current clip, then switches the still, the label and the video source
                // to the other camera before restarting playback.
                holder.tv_camera_expanded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.videoView.stopPlayback();
                        if (holder.tv_camera_expanded.getText().equals("Cab Cam")) {
                            Glide.with(context)
                                    .load("https://dashcam.example/" + camera2jpgEvent.getURL())
                                    .centerCrop()
                                    .into(holder.videoThumbnail);
                            holder.tv_camera_expanded.setText("Road Cam");
                            String videoURL = "https://dashcam.example/" + camera2mp4Event.getURL();
                            Uri videoURI = Uri.parse(videoURL);
                            holder.videoView.setVideoURI(videoURI);

                            FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                            holder.videoView.setMediaController(mediaControllerFullScreen);
                        } else if (holder.tv_camera_expanded.getText().equals("Road Cam")) {
                            Glide.with(context)
                                    .load("https://dashcam.example/" + camera1jpgEvent.getURL())
                                    .centerCrop()
                                    .into(holder.videoThumbnail);
                            holder.tv_camera_expanded.setText("Cab Cam");
                            String videoURL = "https://dashcam.example/" + camera1mp4Event.getURL();
                            Uri videoURI = Uri.parse(videoURL);
                            holder.videoView.setVideoURI(videoURI);

                            FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                            holder.videoView.setMediaController(mediaControllerFullScreen);
                        }
                        holder.videoView.start();

                        holder.progress_bar.setVisibility(View.VISIBLE);
                        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                holder.progress_bar.setVisibility(View.GONE);
                            }
                        });
                    }
                });

                // Collapses the previously opened card, opens this one, copies the texts over and
                // plays the clip for the camera label shown.
                holder.videoThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            currentlyPlayVideoView.stopPlayback();
                            expandedTransformationLayout.finishTransform();
                        } catch (Exception e) {

                        }
                        holder.transformationLayout.startTransform();
                        holder.title_expanded.setText(holder.title.getText());
                        holder.location_expanded.setText(holder.location.getText());
                        holder.date_expanded.setText(holder.date.getText());
                        holder.tv_camera_expanded.setText(holder.tv_camera.getText());
                        holder.tv_truckNum_expanded.setText(holder.tv_truckNum.getText());

                        if (holder.tv_camera_expanded.getText().equals("Cab Cam")) {
                            String videoURL = "https://dashcam.example" + camera1mp4Event.getURL();
                            holder.videoView.setVideoPath(videoURL);
                            FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                            holder.videoView.setMediaController(mediaControllerFullScreen);
                        } else {
                            String videoURL = "https://dashcam.example" + camera2mp4Event.getURL();
                            holder.videoView.setVideoPath(videoURL);
                            FullScreenMediaController mediaControllerFullScreen = new FullScreenMediaController(context,holder.videoView,videoURL);
                            holder.videoView.setMediaController(mediaControllerFullScreen);
                        }
                        holder.videoView.start();

                        holder.progress_bar.setVisibility(View.VISIBLE);
                        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                holder.progress_bar.setVisibility(View.GONE);
                            }
                        });

                        currentlyPlayVideoView = holder.videoView;
                        expandedTransformationLayout = holder.transformationLayout;
                    }
                });

                // Always shares the camera 2 clip URL as text, whichever camera label is showing.
                holder.shareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Share File Path
                        String videoURL = "https://dashcam.example" + camera2mp4Event.getURL();

                        new SaveData.UserData(context);

                        //Start intent to share file
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Dash-cam video for Truck " + event.getTruckNumber() + " on " + holder.date.getText());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, videoURL);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not
                        // an Activity.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(shareIntent);
                    }
                });
            } catch (Exception e) {
                holder.currView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first media entry whose camera equals camera and whose URL contains ext.
     * Example: for camera "2" and ".mp4", the list [cam 2 x.jpg, cam 2 y.mp4] gives y.mp4. When
     * nothing matches it throws, and onBindViewHolder's catch hides the card.
     */
    private EventsRes.MediaURL firstMedia(EventsRes.Event event, String camera, String ext) {
        for (EventsRes.MediaURL media : event.getMediaURL()) {
            if (media.getCamera().equals(camera) && media.getURL().contains(ext))
                return media;
        }
        throw new IllegalArgumentException("No " + ext + " for camera " + camera);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position, and onCreateViewHolder runs once per distinct position.
        super.getItemViewType(position);
        return position;
    }

    @Override
    public int getItemCount() {
        if (isPlaceholder) {
            return 5;
        } else {
            if (eventList.size() == 0) {
                return 1;
            } else {
                return eventList.size();

            }
        }
    }

    /**
     * Holds both the collapsed and the expanded views of one card. On layouts that lack an id,
     * findViewById returns null and the field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView currView;
        TextView title;
        TextView location;
        TextView date;
        TextView tv_truckNum;
        ImageView videoThumbnail;
        ImageView shareVideo;
        Button tv_camera;

        TransformationLayout transformationLayout;

        VideoView videoView;
        CardView currView_expanded;
        TextView title_expanded;
        TextView location_expanded;
        TextView date_expanded;
        TextView videoRuntime_expanded;
        TextView tv_truckNum_expanded;
        ImageView shareVideo_expanded;
        Button tv_camera_expanded;
        ProgressBar progress_bar;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            try {
                currView = itemView.findViewById(R.id.root);
                title = itemView.findViewById(R.id.title);
                location = itemView.findViewById(R.id.location);
                date = itemView.findViewById(R.id.date);
                tv_truckNum = itemView.findViewById(R.id.tv_truckNum);
                videoThumbnail = itemView.findViewById(R.id.ic_video_thumbnail);
                shareVideo = itemView.findViewById(R.id.share_video);
                tv_camera = itemView.findViewById(R.id.tv_camera);

                transformationLayout = itemView.findViewById(R.id.transformationLayout);

                videoView = itemView.findViewById(R.id.videoView);
                currView_expanded = itemView.findViewById(R.id.root_expanded);
                title_expanded = itemView.findViewById(R.id.title_expanded);
                location_expanded = itemView.findViewById(R.id.location_expanded);
                date_expanded = itemView.findViewById(R.id.date_expanded);
                tv_truckNum_expanded = itemView.findViewById(R.id.tv_truckNum_expanded);
                shareVideo_expanded = itemView.findViewById(R.id.share_video_expanded);
                tv_camera_expanded = itemView.findViewById(R.id.tv_camera_expanded);

                progress_bar = itemView.findViewById(R.id.progress_bar);

            } catch (Exception e) {
                Log.d(AppController.TAG, "ViewHolder: ");
            }
        }
    }

    /**
     * Looks up city and state for an event's coordinates on the thread pool and writes the result
     * into the event and both labels on the UI thread.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {

        /**
         * Filled only after a successful response; onPostExecute tests them rather than the
         * returned string.
         */
        private String CITY;
        private String STATE;
        private EventsRes.Event eventsRes;
        private TextView tv_location;
        private TextView tv_location_expanded;

        public AsyncTaskReverseGeocode(EventsRes.Event eventsRes, TextView tv_location, TextView tv_location_expanded){
            this.eventsRes = eventsRes;
            this.tv_location = tv_location;
            this.tv_location_expanded = tv_location_expanded;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected String doInBackground(String... uri) {
            try {
                OkHttpClient client = new OkHttpClient();

                String model = Util.getDeviceName();
                String appVersion = "";
                try {
                    // If the package name cannot be found, the app_version header is sent as an
                    // empty string.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                     appVersion = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Request request = new Request.Builder()
                        .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat=" + eventsRes.getLatitude() +
                                "&lng=" + eventsRes.getLongitude()).get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", model)
                        .addHeader("app_version", appVersion)
                        .build();
                // A blocking call, which is acceptable here because doInBackground runs off the UI
                // thread.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    DispatchLoadListRes responseBody = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    this.CITY = Util.removeNullItems(responseBody.getBody().getCity());
                    this.STATE = Util.removeNullItems(responseBody.getBody().getState());
                    return "true";
                } else {
                    // Unsuccessful responses are closed here; on success, reading the body with
                    // string() consumes it.
                    response.close();
                    Log.d("ERROR", "");
                    return "false";
                }
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
            }
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            // City and state stay unset when the lookup failed
            if (CITY == null || STATE == null || CITY.equals("") || STATE.equals("")) {
                // "N/A" is also written into the event, so it is no longer empty and a rebind does
                // not start a new lookup.
                eventsRes.setLocation("N/A");
                tv_location.setText("N/A");
                tv_location_expanded.setText("N/A");
            } else {
                // The formatted city and state go into the event and both labels, so the expanded
                // card matches without a second lookup.
                eventsRes.setLocation(Util.formatCityState(CITY, STATE));
                tv_location.setText(Util.formatCityState(CITY, STATE));
                tv_location_expanded.setText(Util.formatCityState(CITY, STATE));
            }
        }
    }
}
