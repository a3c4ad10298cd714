/*
 * Holds typed references to the views of the mainvosk layout: the pause ToggleButton, the
 * recognizeFile and recognizeMic Buttons, and the resultText TextView, all under a LinearLayout
 * root. inflate creates the layout and hands its root to bind, which looks up each view once and
 * fails at once if any is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class MainvoskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton pause;

  @NonNull
  public final Button recognizeFile;

  @NonNull
  public final Button recognizeMic;

  @NonNull
  public final TextView resultText;

  private MainvoskBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton pause,
      @NonNull Button recognizeFile, @NonNull Button recognizeMic,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.pause = pause;
    this.recognizeFile = recognizeFile;
    this.recognizeMic = recognizeMic;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainvoskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainvoskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens by hand. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.mainvosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainvoskBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order pause, recognize_file, recognize_mic, result_text. The first one
    // that returns null breaks out with id still set to it, so only that view is reported even if
    // later ones are also absent.
    missingId: {
      id = R.id.pause;
      ToggleButton pause = (ToggleButton) rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.recognize_file;
      Button recognizeFile = (Button) rootView.findViewById(id);
      if (recognizeFile == null) {
        break missingId;
      }

      id = R.id.recognize_mic;
      Button recognizeMic = (Button) rootView.findViewById(id);
      if (recognizeMic == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, just as the per-view casts do for a view of an unexpected class.
      return new MainvoskBinding((LinearLayout) rootView, pause, recognizeFile, recognizeMic,
          resultText);
    }
    // Reached only through a break, and it turns the remembered id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
