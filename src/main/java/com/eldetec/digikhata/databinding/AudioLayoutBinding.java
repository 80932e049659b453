/*
 * Binds the audio_layout view tree to typed fields. The tree is a LinearLayout root with a
 * progress bar, a play-pause button, a record button and an inner LinearLayout playerLayout. Both
 * inflation and binding end in bind, which fetches all four children and either builds the object
 * or throws a NullPointerException naming the first absent id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class AudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final Button playPauseButton;

  /**
   * An inner LinearLayout, distinct from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final Button recordButton;

  private AudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar audioProgressBar, @NonNull Button playPauseButton,
      @NonNull LinearLayout playerLayout, @NonNull Button recordButton) {
    this.rootView = rootView;
    this.audioProgressBar = audioProgressBar;
    this.playPauseButton = playPauseButton;
    this.playerLayout = playerLayout;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so the inflater returns this layout's own root rather than parent; the
    // manual addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // If playPauseButton is present but playerLayout is missing, id is R.id.playerLayout when the
    // break leaves this block, and recordButton is never looked up.
    missingId: {
      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recordButton;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws a ClassCastException.
      return new AudioLayoutBinding((LinearLayout) rootView, audioProgressBar, playPauseButton,
          playerLayout, recordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
