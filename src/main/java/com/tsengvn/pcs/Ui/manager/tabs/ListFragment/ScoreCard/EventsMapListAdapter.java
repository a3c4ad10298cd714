/*
 * Shows dash-cam events as cards in a RecyclerView, in one of three modes: five placeholder rows,
 * a single "No Events found!" row for an empty list, or one card per event. Binding fills each
 * card from its event. The title comes from the event type, and the location is reverse-geocoded
 * in the background when it is blank. Click handlers swap the thumbnail between the two cameras,
 * expand the card through a TransformationLayout and play its video, share the video link, and ask
 * the host EventsMapActivity to zoom its map to the event. Two fields remember the card last
 * expanded, so expanding another card first stops and collapses that one.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.ScoreCard;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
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

/**
 * The host context must be an EventsMapActivity, because every map-zoom click casts it to one.
 * That cast happens at click time, outside the binding try/catch.
 */
public class EventsMapListAdapter extends RecyclerView.Adapter<EventsMapListAdapter.ViewHolder> {
    /**
     * Set once from the saved general settings when the adapter is built.
     */
    private boolean isDarkMode = false;
    private Context context;
    /**
     * When true, getItemCount reports five rows, each row inflates the placeholder layout, and
     * binding does nothing.
     */
    private boolean isPlaceholder;
    private List<EventsRes.Event> eventList;
    /**
     * Video and layout of the card last expanded through its thumbnail. Both are null until the
     * first such click, which is why stopping them is wrapped in an empty catch.
     */
    private VideoView currentlyPlayVideoView;
    private TransformationLayout expandedTransformationLayout;
    /**
     * The four lists hold at most one entry per event each, so their indexes line up with events
     * only when every event has all four kinds of media.
     */
    public List<EventsRes.MediaURL> camera1JPGList;
    public List<EventsRes.MediaURL> camera2JPGList;
    public List<EventsRes.MediaURL> camera1MP4List;
    public List<EventsRes.MediaURL> camera2MP4List;
    private List<String> locationList;

    /**
     * eventList, each event's media list, and every media entry's camera and URL must be non-null,
     * or this loop throws a NullPointerException out of the constructor.
     */
    public EventsMapListAdapter(Context context, boolean isPlaceholder, List<EventsRes.Event> eventList) {
        this.context = context;
        SaveData.General generalSP = new SaveData.General(context);
        if (generalSP.getIsDarkMode())
            isDarkMode = true;

        this.isPlaceholder = isPlaceholder;
        this.eventList = eventList;
        camera1JPGList = new ArrayList<>();
        camera2JPGList = new ArrayList<>();
        camera1MP4List = new ArrayList<>();
        camera2MP4List = new ArrayList<>();
        locationList = new ArrayList<>();
        // Keep only the first image and the first video of each camera per event
        for (int i = 0; i < eventList.size(); i++) {
            List<EventsRes.MediaURL> listTemp = eventList.get(i).getMediaURL();
            boolean isIndexSaved1 = false;
            boolean isIndexSaved2 = false;
            boolean isIndex2Saved1 = false;
            boolean isIndex2Saved2 = false;
            // Example: media [cam 1 a.jpg, cam 1 b.jpg, cam 1 c.mp4, cam 2 d.mp4] adds a.jpg to
            // camera1JPGList, c.mp4 to camera1MP4List and d.mp4 to camera2MP4List. Nothing goes to
            // camera2JPGList, and b.jpg is ignored.
            for (int j = 0; j < listTemp.size(); j++) {
                // Cameras are matched as the strings "1" and "2", and any other camera id is
                // skipped. Because the .jpg test comes first, a URL containing both ".jpg" and
                // ".mp4" counts only as an image.
                if (listTemp.get(j).getCamera().equals("1")) {
                    if (!isIndexSaved1 && listTemp.get(j).getURL().contains(".jpg")) {
                        camera1JPGList.add(listTemp.get(j));
                        isIndexSaved1 = true;
                    } else if (!isIndexSaved2 && listTemp.get(j).getURL().contains(".mp4")) {
                        camera1MP4List.add(listTemp.get(j));
                        isIndexSaved2 = true;
                    }
                } else if (listTemp.get(j).getCamera().equals("2")) {
                    if (!isIndex2Saved1 && listTemp.get(j).getURL().contains(".jpg")) {
                        camera2JPGList.add(listTemp.get(j));
                        isIndex2Saved1 = true;
                    } else if (!isIndex2Saved2 && listTemp.get(j).getURL().contains(".mp4")) {
                        camera2MP4List.add(listTemp.get(j));
                        isIndex2Saved2 = true;
                    }
                }
            }

        }
    }

    /**
     * Appends to whatever the four lists already hold, using the constructor's first-per-camera
     * rule, so calling it again with the same events adds the same entries again. It leaves
     * eventList and the item count as they were.
     */
    public void updateLists(List<EventsRes.Event> eventList) {
        for (int i = 0; i < eventList.size(); i++) {
            List<EventsRes.MediaURL> listTemp = eventList.get(i).getMediaURL();
            boolean isIndexSaved1 = false;
            boolean isIndexSaved2 = false;
            boolean isIndex2Saved1 = false;
            boolean isIndex2Saved2 = false;
            for (int j = 0; j < listTemp.size(); j++) {
                if (listTemp.get(j).getCamera().equals("1")) {
                    if (!isIndexSaved1 && listTemp.get(j).getURL().contains(".jpg")) {
                        camera1JPGList.add(listTemp.get(j));
                        isIndexSaved1 = true;
                    } else if (!isIndexSaved2 && listTemp.get(j).getURL().contains(".mp4")) {
                        camera1MP4List.add(listTemp.get(j));
                        isIndexSaved2 = true;
                    }
                } else if (listTemp.get(j).getCamera().equals("2")) {
                    if (!isIndex2Saved1 && listTemp.get(j).getURL().contains(".jpg")) {
                        camera2JPGList.add(listTemp.get(j));
                        isIndex2Saved1 = true;
                    } else if (!isIndex2Saved2 && listTemp.get(j).getURL().contains(".mp4")) {
                        camera2MP4List.add(listTemp.get(j));
                        isIndex2Saved2 = true;
                    }
                }
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (isPlaceholder) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dash_cam_placeholder, viewGroup, false);
        } else if (eventList.size() == 0){
            // The empty-list row is built in code instead of inflated. Every ViewHolder lookup on
            // it returns null, which is why onBindViewHolder skips this case.
            LinearLayout l = new LinearLayout(context);
            view = l;
            l.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            l.setGravity(Gravity.CENTER);
            TextView tv = new TextView(context);
            tv.setText("No Events found!");
            tv.setTextColor(context.getResources().getColor(R.color.black));
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);

            l.addView(tv);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.item_dash_cam_list, viewGroup, false);
        }
        ViewHolder vh = new ViewHolder(view, i);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Skips placeholder rows and the empty-list message row, whose holders have no card views.
        if (!isPlaceholder && eventList.size()!=0) {
            // Any exception while binding hides the card in the catch below. This covers a null
            // event type, a missing media entry and null fields. The click handlers set up here
            // run later, outside this try.
            try {
                final EventsRes.Event event = eventList.get(i);

                // A switch on a null string throws and hides the card. Any other unmatched type
                // leaves the title text as it is.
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

                // The geocode task stores its result on the event with setLocation, including
                // "N/A" on failure. A later bind of the same event therefore takes the else branch
                // and does not query again.
                if (event.getLocation() == null || event.getLocation().equals("")) {
                    AsyncTaskReverseGeocode task = new AsyncTaskReverseGeocode(event, holder.location, holder.location_expanded);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    holder.location.setText(event.getLocation());
                    holder.location_expanded.setText(event.getLocation());
                }
                // Parses the event time with the pattern yyyy-MM-dd'T'HH:mm:ss as UTC and renders
                // it as MM/dd hh:mm a in local time.
                String formattedDate = new TimeDateUtil(context).formatString("yyyy-MM-dd'T'HH:mm:ss","MM/dd hh:mm a", event.getEventTime(), "UTC", "Local");
                holder.date.setText(formattedDate);

                holder.tv_truckNum.setText(event.getTruckNumber());

                // Links the collapsed card to the expanded card that the transformation animates
                // into.
                holder.transformationLayout.bindTargetView(holder.currView_expanded);
                // The first jpg and mp4 of each camera are taken from this event's own media list.
                // If the event lacks one, the catch below hides the card.
                final EventsRes.MediaURL camera1jpgEvent = firstMedia(event, "1", ".jpg");
                final EventsRes.MediaURL camera2jpgEvent = firstMedia(event, "2", ".jpg");
                final EventsRes.MediaURL camera1mp4Event = firstMedia(event, "1", ".mp4");
                final EventsRes.MediaURL camera2mp4Event = firstMedia(event, "2", ".mp4");

                // The collapsed card starts on the camera 1 image.
                Glide.with(context).load("https://dashcam-media.example/" + camera1jpgEvent.getURL()).centerCrop().into(holder.videoThumbnail);

                // The button label names the camera being shown: camera 1 pairs with the cab_cam
                // string and camera 2 with road_cam. The checks compare against the literal texts
                // "Cab Cam" and "Road Cam", so the toggle only advances while those resources
                // render as exactly those words.
                holder.tv_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(holder.tv_camera.getText().equals("Cab Cam")) {
                            Glide.with(context).load("https://dashcam-media.example/" + camera2jpgEvent.getURL()).centerCrop().into(holder.videoThumbnail);
                            holder.tv_camera.setText(context.getString(R.string.road_cam));
                        } else if(holder.tv_camera.getText().equals("Road Cam")) {
                            Glide.with(context).load("https://dashcam-media.example/" + camera1jpgEvent.getURL()).centerCrop().into(holder.videoThumbnail);
                            holder.tv_camera.setText(context.getString(R.string.cab_cam));
                        }
                    }
                });

                // Stops the current playback, then moves both the collapsed thumbnail and the
                // video to the other camera. A new media controller is built for the new path, and
                // playback restarts from the start of that file.
                holder.tv_camera_expanded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.videoView.stopPlayback();
                        if(holder.tv_camera_expanded.getText().equals("Cab Cam")) {
                            Glide.with(context).load("https://dashcam-media.example/" + camera2jpgEvent.getURL()).centerCrop().into(holder.videoThumbnail);
                            holder.tv_camera_expanded.setText(context.getString(R.string.road_cam));

                            String videoPath = "https://dashcam-media.example/" + camera2mp4Event.getURL();
                            Uri videoURI = Uri.parse(videoPath);
                            holder.videoView.setVideoURI(videoURI);

                            FullScreenMediaController fullScreenMediaController = new FullScreenMediaController(context, holder.videoView, videoPath);
                            holder.videoView.setMediaController(fullScreenMediaController);
                        } else if(holder.tv_camera_expanded.getText().equals("Road Cam")) {
                            Glide.with(context).load("https://dashcam-media.example/" + camera1jpgEvent.getURL()).centerCrop().into(holder.videoThumbnail);
                            holder.tv_camera_expanded.setText(context.getString(R.string.cab_cam));

                            String videoPath = "https://dashcam-media.example/" + camera1mp4Event.getURL();
                            Uri videoURI = Uri.parse(videoPath);
                            holder.videoView.setVideoURI(videoURI);

                            FullScreenMediaController fullScreenMediaController = new FullScreenMediaController(context, holder.videoView, videoPath);
                            holder.videoView.setMediaController(fullScreenMediaController);
                        }
                        // start() can be called before the source is prepared. The progress bar
                        // stays up until onPrepared hides it.
                        holder.videoView.start();

                        holder.progress_bar.setVisibility(View.VISIBLE);
                        // Each click replaces the previous prepared listener, so only the latest
                        // source hides the spinner.
                        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                holder.progress_bar.setVisibility(View.GONE);
                            }
                        });
                    }
                });

                // Expanding a card first stops and collapses any card expanded earlier. It then
                // copies the collapsed texts into the expanded views, plays the video for the
                // labelled camera, records this card as current, and zooms the map to the event's
                // coordinates.
                holder.videoThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            currentlyPlayVideoView.stopPlayback();
                            expandedTransformationLayout.finishTransform();
                        } catch (Exception e) {}

                        holder.transformationLayout.startTransform();

                        holder.title_expanded.setText(holder.title.getText());
                        holder.location_expanded.setText(holder.location.getText());
                        holder.date_expanded.setText(holder.date.getText());
                        // The copied label decides the video below: "Cab Cam" plays camera 1, and
                        // any other text plays camera 2.
                        holder.tv_camera_expanded.setText(holder.tv_camera.getText());
                        holder.tv_truckNum_expanded.setText(holder.tv_truckNum.getText());

                        if(holder.tv_camera_expanded.getText().equals("Cab Cam")) {
                            String videoPath = "https://dashcam-media.example" + camera1mp4Event.getURL();
                            holder.videoView.setVideoPath(videoPath);

                            FullScreenMediaController fullScreenMediaController = new FullScreenMediaController(context, holder.videoView, videoPath);
                            holder.videoView.setMediaController(fullScreenMediaController);
                        } else {
                            String videoPath = "https://dashcam-media.example" + camera2mp4Event.getURL();
                            holder.videoView.setVideoPath(videoPath);

                            FullScreenMediaController fullScreenMediaController = new FullScreenMediaController(context, holder.videoView, videoPath);
                            holder.videoView.setMediaController(fullScreenMediaController);
                        }

                        holder.videoView.start();

                        holder.progress_bar.setVisibility(View.VISIBLE);
                        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                holder.progress_bar.setVisibility(View.GONE);
                            }
                        });

                        // Recorded so that the next thumbnail click on any card can stop and
                        // collapse this one.
                        currentlyPlayVideoView = holder.videoView;
                        expandedTransformationLayout = holder.transformationLayout;

                        ((EventsMapActivity)context).zoominOnLocation( new LatLng( Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude())));
                    }
                });

                // Builds the link from the camera 2 video whatever camera label is showing. The
                // subject uses the truck number and the date text as displayed.
                holder.shareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String videoPath = "https://dashcam-media.example" + camera2mp4Event.getURL();

                        SaveData.UserData userDataSP = new SaveData.UserData(context);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dash-cam video for Truck " + event.getTruckNumber() + " on " + holder.date.getText());
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, videoPath);

                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // NEW_TASK lets startActivity work even when the context is not an
                        // Activity.
                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(sharingIntent);
                    }
                });

                // Latitude and longitude are parsed when clicked, so an unparsable value throws a
                // NumberFormatException at click time, not during binding.
                holder.currView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EventsMapActivity)context).zoominOnLocation( new LatLng( Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude())));
                    }
                });

                holder.currView_expanded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EventsMapActivity)context).zoominOnLocation( new LatLng( Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude())));
                    }
                });
            } catch (Exception e) {
                // Only the collapsed root is hidden; fields set before the failure keep their
                // values.
                holder.currView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans the media in list order and returns the first entry whose camera id matches and whose
     * URL contains the extension anywhere, not only at the end. If none matches it throws, which
     * the binding catch turns into a hidden card. For example, camera "2" with ".jpg" over [cam 1
     * x.jpg, cam 2 y.mp4] throws.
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
        // The superclass result is discarded. Returning the position gives every row its own view
        // type, so a holder is only reused for the same position.
        super.getItemViewType(position);
        return position;
    }

    @Override
    public int getItemCount() {
        // Five fixed rows keep the placeholder layout visible while no real data is shown.
        if (isPlaceholder) {
            return 5;
        }
        if (eventList.size() == 0) {
            // One row, so the empty-list message built in onCreateViewHolder appears.
            return 1;
        } else {
            return eventList.size();
        }
    }

    /**
     * Holds both the collapsed and the expanded views, looked up from the same item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView currView;
        TextView title;
        TextView location;
        TextView date;
        TextView tv_truckNum;
        ImageView shareVideo;
        Button tv_camera;

        TransformationLayout transformationLayout;
        VideoView videoView;
        CardView currView_expanded;
        TextView title_expanded;
        TextView location_expanded;
        TextView videoRuntime_expanded;
        TextView date_expanded;
        TextView tv_truckNum_expanded;
        ImageView shareVideo_expanded;
        Button tv_camera_expanded;
        ProgressBar progress_bar;
        ImageView videoThumbnail;

        public ViewHolder(View itemView, int i) {
            super(itemView);
            // A missing id makes findViewById return null. A view whose type does not match its
            // field throws a ClassCastException, which is logged, and every field after it stays
            // null.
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
     * Runs on the thread-pool executor. doInBackground fills city and state, and onPostExecute
     * then writes the result on the main thread to the event and to the two TextViews captured at
     * bind time.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {
       private String city;
       private String state;
       private EventsRes.Event eventsRes;
       private TextView tv_location;
       private TextView tv_location_expanded;

        public AsyncTaskReverseGeocode(EventsRes.Event event, TextView location, TextView location_expanded) {
            eventsRes = event;
            tv_location = location;
            tv_location_expanded = location_expanded;
        }

        @Override
        protected void onPreExecute() {}
        @Override
        protected String doInBackground(String... args) {
            // Any network, parse or null-body failure returns "false" and leaves city and state
            // null.
            try {
                OkHttpClient client = new OkHttpClient();
                String deviceDesc = Util.getDeviceName();
                // Stays empty when the package lookup fails; the request is still sent with an
                // empty header.
                String app_version = "";
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    app_version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // A GET with the event's raw latitude and longitude as query values, plus device
                // OS, model and app version headers.
                Request request = new Request.Builder()
                        .url("https://wsapps.tracking.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?" +
                                "lat=" + eventsRes.getLatitude() + "&" + "lng=" + eventsRes.getLongitude())
                        .get()
                        .addHeader("device_os",  "Android")
                        .addHeader("device_model", deviceDesc)
                        .addHeader("app_version",  app_version)
                        .build();

                Response response = client.newCall(request).execute();

                // The "true" or "false" result is not read by onPostExecute, which decides from
                // city and state alone.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    DispatchLoadListRes eventResponse = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    city = Util.removeNullItems(eventResponse.getBody().getCity());
                    state = Util.removeNullItems(eventResponse.getBody().getState());
                    return "true";
                } else {
                    response.close();
                    Log.d("ERROR", "");
                    return "false";
                }
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
                return "false";
            }
        }

        @Override
        protected void onProgressUpdate(String... text) {}
        @Override
        protected void onPostExecute(String result) {
            // Both values must be non-null and non-empty; otherwise "N/A" is stored and shown
            // instead.
            if (city != null && state != null && !city.equals("") && !state.equals("")) {
                eventsRes.setLocation(Util.formatCityState(city, state));
                tv_location.setText(Util.formatCityState(city, state));
                tv_location_expanded.setText(Util.formatCityState(city, state));
            } else {
                eventsRes.setLocation("N/A");
                tv_location.setText("N/A");
                tv_location_expanded.setText("N/A");
            }
        }
    }
}
