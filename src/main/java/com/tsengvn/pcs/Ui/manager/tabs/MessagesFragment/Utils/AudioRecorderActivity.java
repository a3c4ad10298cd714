/*
 * Records up to 30 seconds of microphone audio into a file named for the message key passed in the
 * intent, lets the user play it back or delete it, and returns the file path to the caller. The
 * title text is the state: "Start Recording", a countdown ending in "left", "Start Playing", or a
 * playback time, and each tap on the record card picks its branch by reading that text. Recording
 * runs a per-second countdown plus a 40 ms visualizer loop on separate handlers. Playback runs its
 * own per-second handler, which the completion listener stops. onStop releases whichever recorder
 * or player is still held.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils;

import dagger.hilt.android.AndroidEntryPoint;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatAdapter;

import java.io.File;
import java.io.IOException;

import org.threeten.bp.Duration;

@AndroidEntryPoint(AppCompatActivity.class)
public class AudioRecorderActivity extends Hilt_AudioRecorderActivity {

    private static final String LOG_TAG = "AudioRecordTest";
    private RecorderVisualizerView visualizerView;
    /**
     * Delay in milliseconds between visualizer samples, so about 25 amplitude bars are added per
     * second.
     */
    public static final int REPEAT_INTERVAL = 40;
    ImageView iv_delete,iv_done;
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    /**
     * Absolute path of the voice file, set in onCreate before any recording, playback or delete
     * uses it; being static, it is shared by every instance of this activity.
     */
    private static String fileName;
    /**
     * Non-null only between startRecording and stopRecording or onStop; stopRecording returns
     * early when it is null, so a second call does nothing.
     */
    private MediaRecorder recorder = null;
    boolean isDarkMode;
    /**
     * Held between startPlaying and stopPlaying or onStop; each new playback releases the old
     * player and replaces it.
     */
    private MediaPlayer player = null;
    private boolean permissionToRecordAccepted = false;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    ObjectAnimator scaleDown;
    SaveData.General pref_general;
    /**
     * Created in startPlaying to drive the playback countdown; its callbacks are removed before
     * the player is released so the ticks stop.
     */
    Handler handler_play;

    private CardView card_record;
    ImageView iv_record;
    Context context;
    private TextView tv_title;
    ImageButton btn_back;
    /**
     * Recording limit in seconds, counted down once per second by the card's recording branch.
     */
    final int RECORD_TIMELIMIT = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);

        context = this;
        pref_general = new SaveData.General(this);
        isDarkMode = pref_general.getIsDarkMode();

        // The request is asynchronous; a denial is handled in onRequestPermissionsResult, which
        // closes the activity.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);
        String message_key = getIntent().getStringExtra("message_key");
        // ChatActivity derives the file from the message key, and the same key goes back in the
        // result so the caller can match the recording to its message.
        File file = ChatActivity.createVoiceFile(message_key);
        fileName=file.getAbsolutePath();

        card_record=findViewById(R.id.card_record);
        tv_title=findViewById(R.id.tv_title);
        iv_record=findViewById(R.id.iv_record);
        visualizerView = findViewById(R.id.visualizer);
        // Tapping the root view closes the activity without setting a result.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Inside onCreate's listeners this local handler shadows the field of the same name, so
        // the countdown runs on it while the visualizer loop uses the field; removing callbacks
        // from one leaves the other running.
        Handler handler = new Handler(Looper.getMainLooper());
        iv_delete=findViewById(R.id.iv_delete);
        iv_done=findViewById(R.id.iv_done);
        iv_delete.setVisibility(View.GONE);
        iv_done.setVisibility(View.GONE);
        btn_back=findViewById(R.id.btn_back);

        // Pulses the record card between its normal size and 1.2 times, reversing every 310 ms,
        // and repeats until cancel() is called when recording stops.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX",  1.2f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY",  1.2f);
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(card_record, pvhX, pvhY);
        scaleDown.setDuration(310);
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);



        // Dark mode is read once from the saved preferences at creation; later changes apply only
        // when the activity is recreated.
        if(isDarkMode){
            findViewById(R.id.layout_root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((TextView)findViewById(R.id.tv_title_record)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            card_record.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.DarkMode_Orange)));
        }
        else{
            btn_back.setColorFilter(ContextCompat.getColor(context, R.color.black),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is stopped first: the completion listener is detached and the tick
                // handler cleared so neither touches the UI after the player is released.
                if (player != null) {
                    player.setOnCompletionListener(null);
                    if (handler_play != null) {
                        handler_play.removeCallbacksAndMessages(null);
                    }
                    stopPlaying();
                }
                iv_delete.setVisibility(View.GONE);
                iv_done.setVisibility(View.GONE);
                iv_record.setImageResource(R.drawable.ic_audio_bg);
                iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                // Deleting the file means iv_done cannot hand back the discarded recording, and
                // the reset title sends the next card tap back into the recording branch.
                File file = new File(fileName);
                if (file.exists()) {
                    file.delete();
                }
                tv_title.setText("Start Recording");
                // Any exception from clearing the visualizer is ignored, so the reset still
                // completes, for example before the view has been laid out.
                try {
                    visualizerView.clear();
                    visualizerView.invalidate();
                }
                catch (Exception e){}
            }
        });
        iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives the absolute path under "filepath" and the key under
                // "messages_key"; this is the only exit that sets RESULT_OK.
                Intent intent=new Intent();
                intent.putExtra("filepath",fileName);
                intent.putExtra("messages_key",message_key);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        card_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exact texts select recording or playback, any text containing "left" means a
                // countdown is running, and anything else is a playback time.
                if(tv_title.getText().equals("Start Recording")){
                    scaleDown.start();
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // A single 100 ms vibration with no initial delay; -1 means the pattern is not
                    // repeated.
                    vibrator.vibrate(new long[]{0, 100}, -1);
                    startRecording();

                    // Shows the full limit first, e.g. "00:30 left", until the first tick one
                    // second later.
                    tv_title.setText("00:" + RECORD_TIMELIMIT + " left");
                    card_record.setCardBackgroundColor(getResources().getColor(R.color.red));
                    handler.postDelayed(new Runnable() {
                        // Counts elapsed seconds; the remaining time is the limit minus this
                        // value.
                        int secondsLeft = 0;

                        @Override
                        public void run() {
                            ++secondsLeft;

                            // Pads single digits: with the limit at 30, the tick with secondsLeft
                            // 21 shows "00:09 left" and turns the text red, while at 20 it shows
                            // "00:10 left".
                            if ((RECORD_TIMELIMIT - secondsLeft) < 10) {
                                tv_title.setText("00:0" + (RECORD_TIMELIMIT - secondsLeft) + " left");
                                tv_title.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                tv_title.setText("00:" + (RECORD_TIMELIMIT - secondsLeft) + " left");
                            }
                            // At the limit the countdown stops reposting and switches to the
                            // playback state with the same steps as a manual stop; the "00:00
                            // left" just set is replaced at once.
                            if ((RECORD_TIMELIMIT - secondsLeft) == 0) {
                                stopRecording();
                                scaleDown.cancel();
                                tv_title.setText("Start Playing");
                                if(isDarkMode){
                                    tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                }
                                else{
                                    tv_title.setTextColor(getResources().getColor(R.color.black));
                                }
                                card_record.setCardBackgroundColor(getResources().getColor(R.color.green));
                                iv_record.setImageResource(R.drawable.ic_play);
                                iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                                iv_delete.setVisibility(View.VISIBLE);
                                iv_done.setVisibility(View.VISIBLE);
                            } else {
                                // Reposts itself one second later, so the countdown runs until the
                                // limit or until its callbacks are removed.
                                handler.postDelayed(this, 1000);
                            }
                        }
                    }, 1000);

                }
                else if(tv_title.getText().equals("Start Playing")){
                    startPlaying();
                    iv_record.setImageResource(R.drawable.ic_pause);
                    iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    card_record.setCardBackgroundColor(getResources().getColor(R.color.red));

                }
                else if(tv_title.getText().toString().contains("left")){
                    // A tap during the countdown stops recording early; removing the pending tick
                    // first keeps it from updating the title or stopping again.
                    handler.removeCallbacksAndMessages(null);
                    // The visualizer loop on the field handler is not removed here; it ends on its
                    // next run, when the null recorder makes getMaxAmplitude throw.
                    stopRecording();
                    scaleDown.cancel();
                    tv_title.setText("Start Playing");
                    if(isDarkMode){
                        tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    }
                    else{
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                    }
                    card_record.setCardBackgroundColor(getResources().getColor(R.color.green));
                    iv_record.setImageResource(R.drawable.ic_play);
                    iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    iv_delete.setVisibility(View.VISIBLE);
                    iv_done.setVisibility(View.VISIBLE);

                }
                else{
                    // Reached only while playing, so player and handler_play are expected to be
                    // set; detaching the listener keeps it from resetting the UI after release.
                    player.setOnCompletionListener(null);
                    handler_play.removeCallbacksAndMessages(null);
                    stopPlaying();
                    tv_title.setText("Start Playing");
                    if(isDarkMode){
                        tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    }
                    else{
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                    }
                    card_record.setCardBackgroundColor(getResources().getColor(R.color.green));
                    iv_record.setImageResource(R.drawable.ic_play);
                    iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

                }


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only the first entry is checked because just RECORD_AUDIO is requested; an empty
            // result array, as when the request is interrupted, counts as a denial.
            permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        // Runs for any request code, so the activity closes unless the recording permission flag
        // has been set.
        if (!permissionToRecordAccepted) finish();
    }


    private void startPlaying() {
        // Releasing the previous player frees its resources before the reference is replaced.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(fileName);
            // prepare() reads the file synchronously; on IOException the error is only logged, and
            // the title and ticks are not started.
            player.prepare();
            player.start();
            // The duration is cut to whole seconds, e.g. 12,800 ms gives 12.
            long seconds = Duration.ofMillis(player.getDuration()).getSeconds();
            String audioTime=ChatAdapter.formatSeconds((int) seconds);
            tv_title.setText(audioTime);
            handler_play=new Handler();
            handler_play.postDelayed(new Runnable() {
                int secondsLeft = 0;
                @Override
                public void run() {
                    ++secondsLeft;
                    tv_title.setText(ChatAdapter.formatSeconds((int) seconds-secondsLeft));
                    // Turns the text red once fewer than 10 seconds remain; only the completion or
                    // stop paths set the colour back.
                    if(seconds - secondsLeft < 10){
                        tv_title.setTextColor(getResources().getColor(R.color.red));
                    }
                    // Keeps ticking each second until completion or a stop removes the callbacks;
                    // nothing here stops it at zero.
                    handler_play.postDelayed(this, 1000);
                }
            }, 1000);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Ends the tick loop and returns the UI to the "Start Playing" state, so the
                    // next card tap plays again.
                    handler_play.removeCallbacksAndMessages(null);
                    tv_title.setText("Start Playing");
                    if(isDarkMode){
                        tv_title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    }
                    else{
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                    }
                    card_record.setCardBackgroundColor(getResources().getColor(R.color.green));
                    iv_record.setImageResource(R.drawable.ic_play);
                    iv_record.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

                }
            });

        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
    }



    private void stopPlaying() {
        // Expects player to be non-null; callers either check it or are in the playback state.
        player.release();
        player = null;
    }
    private final Runnable updateVisualizer = new Runnable() {
        @Override
        public void run() {
            try {
                // getMaxAmplitude returns the peak since the previous call, so each bar covers one
                // 40 ms interval.
                int x = recorder.getMaxAmplitude();
                visualizerView.addAmplitude(x); // update the VisualizeView
                visualizerView.invalidate(); // refresh the VisualizerView
                // update in 40 milliseconds
                handler.postDelayed(this, REPEAT_INTERVAL);
            }catch (Exception e){
                // Any failure, including the NullPointerException once the recorder has been
                // released and set to null, clears every pending callback on this handler and so
                // ends the loop.
                handler.removeCallbacksAndMessages(null);
            }

        }
    };
    Handler handler = new Handler();
    private void startRecording() {
        recorder = new MediaRecorder();
        // MediaRecorder needs the source set before the output format, and the format before the
        // output file and encoder.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        try {
            // A prepare failure is only logged, and execution continues to start().
            recorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
        recorder.start();
        // Starts the visualizer loop at once; it then reposts itself every 40 ms.
        handler.post(updateVisualizer);
    }
    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, as on a
            // stop right after start; the exception is logged and release still runs.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "stop() failed");
        }
        recorder.release();
        recorder = null;


    }

    @Override
    public void onStop() {
        // Releases whatever recorder or player is still held when the activity leaves the screen,
        // without calling stop first.
        super.onStop();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }
}
