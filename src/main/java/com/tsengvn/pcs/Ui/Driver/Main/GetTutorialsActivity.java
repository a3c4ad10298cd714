/*
 * Lets a user find video tutorials by keyword and language and play them in place. A search posts
 * a JSON body built from the stored customer ID and letter, the keyword and the chosen language to
 * the tutorials endpoint through OkHttp. A success reply is parsed with Gson into parallel title
 * and URL lists, which populateList turns into tappable rows on the UI thread. Tapping a row plays
 * its URL in the VideoView. The URL and playback position are saved across recreation and resumed
 * in onCreate. In portrait a segmented control switches between a search box and an all-videos
 * list.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.TutorialsRes;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class GetTutorialsActivity extends AppCompatActivity  {

    /**
     * Container for the result rows; populateList and both segment handlers clear it before it is
     * rebuilt or emptied.
     */
    LinearLayout TimeDateLog;
    Context context;
    FloatingSearchView mSearchView;
    VideoView videoView;
    ImageView languageButton;

    /**
     * Sent with every search; only the popup menu changes it, and a change does not rerun the
     * current search.
     */
    String selcectedLanguage = "English";
    /**
     * An empty string means nothing has played yet, so onCreate skips playback; otherwise it holds
     * the last URL started and is saved with the instance state.
     */
    String currentURL = "";
    /**
     * Playback position in milliseconds, taken in onPause and written out by onSaveInstanceState.
     */
    int videoPosition = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_tutorials);
        Toolbar toolbar = findViewById(R.id.toolbar);

        context = this;
        // Orientation is read once here: landscape makes the window fullscreen, and portrait wires
        // up the segmented control further down, so in landscape that control gets no listener.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        videoView = findViewById(R.id.videoView2);
        mSearchView = findViewById(R.id.floating_search_view);
        languageButton = findViewById(R.id.language_button);

        TimeDateLog = (LinearLayout) findViewById(R.id.timeClockLog);

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu =new PopupMenu(context,v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Each choice only stores the language name used by the next search.
                        switch (menuItem.getItemId()) {
                            case R.id.menu_language_english:
                                selcectedLanguage = "English";
                                return true;
                            case R.id.menu_language_spanish:
                                selcectedLanguage = "Spanish";
                                return true;
                            case R.id.menu_language_punjabi:
                                selcectedLanguage = "Punjabi";
                                return true;
                            case R.id.menu_language_somali:
                                selcectedLanguage = "Somali";
                                return true;

                        }
                        // Unmatched item IDs are still reported as handled.
                        return true;
                    }
                });
                popupMenu.inflate(R.menu.menu_language);
                popupMenu.show();
            }
        });


        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                doSearch(currentQuery, selcectedLanguage);


            }
        });

        // The keys "pos" and "url" must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            videoPosition = savedInstanceState.getInt("pos");
            currentURL = savedInstanceState.getString("url");
        }

        // Resumes the restored video at its saved position, for example 42000 ms after a rotation.
        if (!currentURL.equals("")) {
            playVideoFromPos(videoPosition, currentURL);
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUpSegmentedController();
        }


    }

    /**
     * Sets the path, attaches a fresh MediaController anchored to the view, seeks, then starts,
     * and records the URL so the next save keeps it.
     */
    public void playVideoFromPos(int position, String url) {
        videoView.setVideoPath(url);
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.seekTo(position);
        videoView.start();
        currentURL = url;
    }

    /**
     * Builds the request on the calling thread and enqueues it, so it returns at once. The reply
     * arrives on an OkHttp worker thread, so the view work is passed to populateList, which
     * switches to the UI thread.
     */
    public void doSearch(String keyword, String language) {
        SaveData.UserData data = new SaveData.UserData(context);
        String customerID = data.getCustomerID();
        String customerLetter = data.getCustomerLetter();

        String SEARCH_VIDEO_TUTORIALS = "https://services.example/" + Util.PCS_URL_GET_TUTORIALS;
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("customer_id", customerID);
            postdata.put("customer_letter", customerLetter);
            postdata.put("keyword", keyword);
            postdata.put("language", language);


            final MediaType JSON
                    = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // A new client with 30-second connect, write and read timeouts is built for each
            // search.
            OkHttpClient client = builder.connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // The keyword keeps its standard JSON escaping.
            String jsonString = String.valueOf(postdata);

            Log.e("jsonString", jsonString);


            RequestBody body = RequestBody.create(JSON, jsonString);
            String device_model = Util.getDeviceName();
            // Stays empty and is still sent as the app_version header if the package lookup fails.
            String packageVersion = "";
            try {
                packageVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            final Request request = new Request.Builder()
                    .url(SEARCH_VIDEO_TUTORIALS)
                    .post(body)
                    .addHeader("device_os", "Android")
                    .addHeader("device_model", device_model)
                    .addHeader("app_version", packageVersion)
                    .build();

            // onFailure does nothing, so a failed request leaves the current list as it is.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String result = response.body().string();

                    TutorialsRes mTutorialRes = new Gson().fromJson(result, TutorialsRes.class);
                    // Only this exact message rebuilds the list; any other reply leaves the rows
                    // unchanged.
                    if (mTutorialRes.getMessage().equals("GetTutorials Success")) {
                        List<TutorialsRes.TblHelp> mList = mTutorialRes.getBody().getTblHelp();


                        ArrayList<String> listOfTitles = new ArrayList<>();
                        ArrayList<String> listOfURL = new ArrayList<>();
                        // Both lists are filled in the same loop, so title i always pairs with URL
                        // i.
                        for (int i = 0; i < mList.size(); i++) {
                            listOfTitles.add(mList.get(i).getTitle());
                            listOfURL.add(mList.get(i).getUrl());
                        }
                        populateList(listOfTitles, listOfURL);
                    }
                }
            });


        } catch (Exception e) {
            // This only catches errors while building the body and request, not errors in the
            // asynchronous reply.
            Log.e("TUTORIAL ERROR", e.getMessage());
        }


    }

    /**
     * Runs on the UI thread because doSearch calls it from the network callback; listOfUrls is
     * indexed by the same position as listOfTitles.
     */
    public void populateList(ArrayList<String> listOfTitles, final ArrayList<String> listOfUrls) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops the rows of any earlier search before the new ones are added.
                TimeDateLog.removeAllViewsInLayout();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < listOfTitles.size(); i++) {
                    View view = inflater.inflate(R.layout.video_tutorial_list, null);
                    TextView textView = (TextView) view.findViewById(R.id.text_title);
                    // Appending at the current child count keeps the rows in the order the server
                    // returned them.
                    TimeDateLog.addView(view, TimeDateLog.getChildCount());
                    textView.setText(listOfTitles.get(i));
                    // Copies the loop index into a final local so each click listener keeps its
                    // own row index.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the chosen video from the beginning without attaching a
                            // MediaController, and stores its URL so a rotation resumes this
                            // video.
                            videoView.setVideoPath(listOfUrls.get(finalI));
                            videoView.start();
                            currentURL = listOfUrls.get(finalI);
                        }
                    });


                }
            }
        });
    }


    @Override
    public void onPause() {
        // Taken before the activity pauses so onSaveInstanceState can store where playback
        // stopped.
        videoPosition = videoView.getCurrentPosition();
        super.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pos", videoPosition);
        outState.putString("url", currentURL);
    }

    /**
     * Shows the search box and clears the list; nothing is requested until a query is submitted.
     */
    private void searchButtonSelected() {
        mSearchView.setVisibility(View.VISIBLE);
        TimeDateLog.removeAllViewsInLayout();
    }

    /**
     * Hides the search box and fills the list by searching with the fixed keyword "A" in the
     * current language.
     */
    private void allVidsSelected() {
        mSearchView.setVisibility(View.GONE);
        TimeDateLog.removeAllViewsInLayout();
        doSearch("A", selcectedLanguage);
    }

    private void setUpSegmentedController() {
        SegmentedGroup segmented = findViewById(R.id.segmentedGroup);
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked ID is ignored.
                switch (checkedId) {
                    case R.id.all_videos_button:
                        allVidsSelected();
                        break;
                    case R.id.search_button:
                        searchButtonSelected();
                        break;
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button behaves the same as Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
