/*
 * Gives a page typed access to every view of the video watcher screen, so it can drive the two
 * player views, the seek bar, the time bar and the waybill and date texts without searching by id.
 * The subclass passes the views into the constructor in one fixed order, and each is kept in a
 * final field; only rvChannel is looked up afterwards. setPresenter is left abstract for that
 * subclass to implement.
 */
package com.brivitro.families.ztofamilies;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.hikvision.hatom.video.player.TimeBarView;
import com.hikvision.hatom.video.player.WindowGroup;

/**
 * Base binding for the settings_frag_video_watcher layout: the players of both video platforms,
 * the playback controls and the texts about the waybill and the time watched. The order of the
 * views must match the casts in VideoWatcherImpl.
 */
public abstract class VideoWatcher extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnPlayPause;

  /**
   * Player view from the dhplaycomponent library; windowGroupView is the matching view from the
   * hatom player library.
   */
  @NonNull
  public final PlayWindow playWindow;

  /**
   * Typed as a plain View, so only generic View properties such as size and visibility can be set
   * through it without a cast.
   */
  @NonNull
  public final View statusHeight;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutPlayback;

  /**
   * The seek bar and timeBarView are separate position controls, and nothing in this class links
   * them, so moving one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * A SurfaceView's drawing surface exists only between its holder's created and destroyed
   * callbacks, so any player that draws here must attach within that window.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TimeBarView timeBarView;

  @NonNull
  public final AppCompatTextView tvBillCode;

  @NonNull
  public final AppCompatTextView tvBillCodeLabel;

  @NonNull
  public final AppCompatTextView tvBillCodeTitle;

  @NonNull
  public final AppCompatTextView tvBillTime;

  @NonNull
  public final AppCompatTextView tvBillTimeLabel;

  @NonNull
  public final AppCompatTextView tvCurrentChannel;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvQueryDate;

  @NonNull
  public final AppCompatTextView tvQueryDateTitle;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final WindowGroup windowGroupView;

  /** The device's channels, which the page lets the user switch between. */
  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Many neighbouring parameters share a type, notably the long run of AppCompatTextView, so
   * swapped arguments still compile but bind fields to the wrong views.
   */
  public VideoWatcher(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnPlayPause, PlayWindow playWindow, View statusHeight,
      ConstraintLayout layoutContent, ConstraintLayout layoutPlayback, AppCompatSeekBar seekBar,
      SurfaceView surfaceView, TimeBarView timeBarView, AppCompatTextView tvBillCode,
      AppCompatTextView tvBillCodeLabel, AppCompatTextView tvBillCodeTitle,
      AppCompatTextView tvBillTime, AppCompatTextView tvBillTimeLabel,
      AppCompatTextView tvCurrentChannel, AppCompatTextView tvDeviceName,
      AppCompatTextView tvEndTime, AppCompatTextView tvQueryDate,
      AppCompatTextView tvQueryDateTitle, AppCompatTextView tvStartTime,
      WindowGroup windowGroupView) {
    // The base binding keeps the component and the root, and uses the count to size its slots for
    // observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.playWindow = playWindow;
    this.statusHeight = statusHeight;
    this.layoutContent = layoutContent;
    this.layoutPlayback = layoutPlayback;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.timeBarView = timeBarView;
    this.tvBillCode = tvBillCode;
    this.tvBillCodeLabel = tvBillCodeLabel;
    this.tvBillCodeTitle = tvBillCodeTitle;
    this.tvBillTime = tvBillTime;
    this.tvBillTimeLabel = tvBillTimeLabel;
    this.tvCurrentChannel = tvCurrentChannel;
    this.tvDeviceName = tvDeviceName;
    this.tvEndTime = tvEndTime;
    this.tvQueryDate = tvQueryDate;
    this.tvQueryDateTitle = tvQueryDateTitle;
    this.tvStartTime = tvStartTime;
    this.windowGroupView = windowGroupView;
    // Found by id under _root instead of being passed in; findViewById returns null when no view
    // in the root's tree has that id.
    this.rvChannel = _root.findViewById(R.id.rvChannel);
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);
}
