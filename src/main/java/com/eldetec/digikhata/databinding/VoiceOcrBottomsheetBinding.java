/*
 * Binds the voice_ocr_bottomsheet layout to twenty-five public view fields, covering
 * LinearLayouts, RelativeLayouts, ImageButtons, ImageViews, ProgressBars, TextViews and two
 * LottieAnimationViews from the Lottie library. One of these fields, mainRl, is the root itself.
 * Both inflate methods end in bind, which finds the other twenty-four views by ID among the root's
 * descendants and throws at the first one missing; mainRl is not looked up but taken from the root
 * by a cast. Every field is final and non-null once the private constructor runs, and getRoot and
 * mainRl return the same object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class VoiceOcrBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and holds the view bind found; none
   * can be null on a built binding.
   */
  @NonNull
  public final RelativeLayout CVstartRecording;

  @NonNull
  public final ImageButton StopButton;

  @NonNull
  public final LottieAnimationView animVoice;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton discardButton;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPauseTop;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout lrDemo;

  @NonNull
  public final LinearLayout lrRecorder;

  @NonNull
  public final LinearLayout lrUpload;

  /**
   * Not found by ID: bind sets this to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainRl;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ImageView topTicker;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStartRecording;

  @NonNull
  public final TextView tvTimerSample;

  /**
   * Private; only bind calls it, once every lookup has produced a view and the root has been cast.
   */
  private VoiceOcrBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CVstartRecording, @NonNull ImageButton StopButton,
      @NonNull LottieAnimationView animVoice, @NonNull ProgressBar audioProgressBar,
      @NonNull ImageButton btnBack, @NonNull ImageButton discardButton,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPlayPauseTop,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout lrDemo,
      @NonNull LinearLayout lrRecorder, @NonNull LinearLayout lrUpload,
      @NonNull LinearLayout mainRl, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlAudiDownload, @NonNull TextView timerTextView,
      @NonNull ImageView topTicker, @NonNull TextView toptxt, @NonNull TextView tvProgress,
      @NonNull TextView tvStartRecording, @NonNull TextView tvTimerSample) {
    this.rootView = rootView;
    this.CVstartRecording = CVstartRecording;
    this.StopButton = StopButton;
    this.animVoice = animVoice;
    this.audioProgressBar = audioProgressBar;
    this.btnBack = btnBack;
    this.discardButton = discardButton;
    this.ivAudioDownload = ivAudioDownload;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPauseTop = ivPlayPauseTop;
    this.lottieAnimationView = lottieAnimationView;
    this.lrDemo = lrDemo;
    this.lrRecorder = lrRecorder;
    this.lrUpload = lrUpload;
    this.mainRl = mainRl;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.rlAudiDownload = rlAudiDownload;
    this.timerTextView = timerTextView;
    this.topTicker = topTicker;
    this.toptxt = toptxt;
    this.tvProgress = tvProgress;
    this.tvStartRecording = tvStartRecording;
    this.tvTimerSample = tvTimerSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, the same instance stored in mainRl.
    return rootView;
  }

  @NonNull
  public static VoiceOcrBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceOcrBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent to make the root's layout parameters; the addView below
    // attaches it, so passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.voice_ocr_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceOcrBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup and a break leaves it untouched, so the code after the
      // block reports exactly the first missing view in this order. For example, a layout lacking
      // both btnBack and tvProgress reports only btnBack.
      id = R.id.CVstartRecording;
      // The lookup result is cast to the variable's type, so a view with this ID but of another
      // class throws ClassCastException instead of taking the missing-view path.
      RelativeLayout CVstartRecording = ViewBindings.findChildViewById(rootView, id);
      if (CVstartRecording == null) {
        break missingId;
      }

      id = R.id.StopButton;
      ImageButton StopButton = ViewBindings.findChildViewById(rootView, id);
      if (StopButton == null) {
        break missingId;
      }

      id = R.id.animVoice;
      LottieAnimationView animVoice = ViewBindings.findChildViewById(rootView, id);
      if (animVoice == null) {
        break missingId;
      }

      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.discardButton;
      ImageButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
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

      id = R.id.ivPlayPauseTop;
      ImageView ivPlayPauseTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lrDemo;
      LinearLayout lrDemo = ViewBindings.findChildViewById(rootView, id);
      if (lrDemo == null) {
        break missingId;
      }

      id = R.id.lrRecorder;
      LinearLayout lrRecorder = ViewBindings.findChildViewById(rootView, id);
      if (lrRecorder == null) {
        break missingId;
      }

      id = R.id.lrUpload;
      LinearLayout lrUpload = ViewBindings.findChildViewById(rootView, id);
      if (lrUpload == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken directly by a cast.
      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even if a later view such as pbAudio is also missing.
      LinearLayout mainRl = (LinearLayout) rootView;

      // id was last set to lrUpload and is reassigned here before the next lookup, so the cast
      // above never changes which ID a later break reports.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAudiDownload;
      RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiDownload == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.topTicker;
      ImageView topTicker = ViewBindings.findChildViewById(rootView, id);
      if (topTicker == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStartRecording;
      TextView tvStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecording == null) {
        break missingId;
      }

      id = R.id.tvTimerSample;
      TextView tvTimerSample = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSample == null) {
        break missingId;
      }

      // rootView and mainRl are passed as the same object, so the binding's rootView field and
      // mainRl always match.
      return new VoiceOcrBottomsheetBinding((LinearLayout) rootView, CVstartRecording, StopButton,
          animVoice, audioProgressBar, btnBack, discardButton, ivAudioDownload, ivDelete,
          ivPlayPause, ivPlayPauseTop, lottieAnimationView, lrDemo, lrRecorder, lrUpload, mainRl,
          pbAudio, playerLayout, progressBar, rlAudiDownload, timerTextView, topTicker, toptxt,
          tvProgress, tvStartRecording, tvTimerSample);
    }
    // Turns the missing integer ID into its full resource name, package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
