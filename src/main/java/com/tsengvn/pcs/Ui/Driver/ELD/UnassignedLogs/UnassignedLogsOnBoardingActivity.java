/*
 * Shows a three-page walkthrough for unassigned logs. Each tap on the next button moves
 * pageCounter forward, loads the next animated image through Glide and replaces the help text. On
 * the last page the button reads Dismiss, and one more tap finishes the activity.
 */
package com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.tsengvn.pcs.R;

public class UnassignedLogsOnBoardingActivity extends AppCompatActivity {

	Context context;
	/**
	 * Starts at 1 because onCreate has already put page one's image and text on screen. The click
	 * handler only moves it up to 3.
	 */
	int pageCounter = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_unassignedlogshelp);
		context = this;

		final TextView tv_text = (TextView) findViewById(R.id.tv_text);
		final Button btn_next = (Button) findViewById(R.id.btn_next);
		final ImageView udt_gif = (ImageView) findViewById(R.id.udt_gif);

		Glide.with(context).load(R.drawable.udt_gif_1).into(new DrawableImageViewTarget(udt_gif));

		tv_text.setText("Selecting or Unselecting a status will change your log. " + "Navigate through logs with the arrow buttons.");

		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The counter is 1 on the first tap, so page two shows and the counter becomes 2.
				// The second tap shows page three, sets Dismiss and makes the counter 3. The third
				// tap finishes the activity. Any other value does nothing.
				switch (pageCounter) {
					case 1:
						pageCounter++;
						Glide.with(context).load(R.drawable.udt_gif_2).into(new DrawableImageViewTarget(udt_gif));
						tv_text.setText("Last status of previous day determines your first status of the next day.");
						break;
					case 2:
						pageCounter++;
						Glide.with(context).load(R.drawable.udt_gif_3).into(new DrawableImageViewTarget(udt_gif));
						tv_text.setText("Once you 'Post Selected Entries', you CAN NOT change your logs for the days shown.");
						btn_next.setText("Dismiss");
						break;
					case 3:
						finish();
						break;
				}
			}
		});
	}
}
