/*
 * Keeps references to the views of the layout_voice_note resource: nine found by id below the
 * root, plus the RelativeLayout root itself, exposed both through getRoot and as rlAudio. inflate
 * inflates the layout detached, attaches it to parent when asked, and calls bind. bind runs the
 * lookups in a fixed order and builds the object only if all succeed. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  /**
   * The same object as rootView, so changes made through rlAudio, such as visibility, affect the
   * entire layout.
   */
  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView textVoice;

  private LayoutVoiceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar audioProgressBar, @NonNull ImageView btnAudio,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlayPause, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull RelativeLayout rlAudiDownload,
      @NonNull RelativeLayout rlAudio, @NonNull TextView textVoice) {
    this.rootView = rootView;
    this.audioProgressBar = audioProgressBar;
    this.btnAudio = btnAudio;
    this.ivAudioDownload = ivAudioDownload;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.rlAudiDownload = rlAudiDownload;
    this.rlAudio = rlAudio;
    this.textVoice = textVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the layout root, which the rlAudio cast in bind
    // depends on; a parent passed here instead would be cast.
    View root = inflater.inflate(R.layout.layout_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rlAudio is taken from rootView directly rather than looked up, and findChildViewById never
   * tests rootView itself.
   */
  @NonNull
  public static LayoutVoiceNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioDownload;
      ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDownload == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.rlAudiDownload;
      RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiDownload == null) {
        break missingId;
      }

      // No lookup and no null check: this cast either succeeds or throws ClassCastException, so
      // rlAudio can never be the id reported as missing.
      RelativeLayout rlAudio = (RelativeLayout) rootView;

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // Several arguments share a type (four ImageViews, two ProgressBars, three RelativeLayouts),
      // so they must stay in constructor order; a swap compiles but binds the wrong views.
      return new LayoutVoiceNoteBinding((RelativeLayout) rootView, audioProgressBar, btnAudio,
          ivAudioDownload, ivDelete, ivPlayPause, pbAudio, playerLayout, rlAudiDownload, rlAudio,
          textVoice);
    }
    // For example, "com.eldetec.digikhata:id/textVoice" if textVoice was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // With audioProgressBar and textVoice both absent, the break after audioProgressBar fires
    // first and only that id is named; textVoice is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
