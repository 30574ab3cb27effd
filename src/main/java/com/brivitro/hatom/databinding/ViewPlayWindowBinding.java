/*
 * Binds the play-window layout to typed fields. `inflate` adds the layout's views into the given
 * parent, then `bind` looks up each required child by id under that parent. `bind` returns a
 * binding that holds the root and six child views, or fails on the first child it cannot find.
 * Because `inflate` binds against the parent, the stored root and `getRoot` are that parent view
 * rather than a separately inflated one.
 */
package com.brivitro.hatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hikvision.hatom.video.player.PlayTextureView;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.R;

import java.util.Objects;

public final class ViewPlayWindowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView talkHintText;

  @NonNull
  public final PlayTextureView textureView;

  @NonNull
  public final View windowBg;

  @NonNull
  public final TextView zoomText;

  public ViewPlayWindowBinding(@NonNull View rootView, @NonNull TextView hintText,
      @NonNull ProgressBar loadingView, @NonNull TextView talkHintText,
      @NonNull PlayTextureView textureView, @NonNull View windowBg, @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.talkHintText = talkHintText;
    this.textureView = textureView;
    this.windowBg = windowBg;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check reports a named null parent before inflating, since the views must attach
    // to it and the binding is built from it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why parent, not an
    // inflated child, is the lookup root passed to bind.
    inflater.inflate(LayoutIds.view_play_window, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayWindowBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies exactly which required
    // view was missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null; the block returns a binding
    // only when all six views are found.
    missingId: {
      id = R.id.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.talkHintText;
      TextView talkHintText = rootView.findViewById(id);
      if (talkHintText == null) {
        break missingId;
      }

      id = R.id.textureView;
      PlayTextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.windowBg;
      View windowBg = rootView.findViewById(id);
      if (windowBg == null) {
        break missingId;
      }

      id = R.id.zoomText;
      TextView zoomText = rootView.findViewById(id);
      if (zoomText == null) {
        break missingId;
      }

      return new ViewPlayWindowBinding(rootView, hintText, loadingView, talkHintText,
          textureView, windowBg, zoomText);
    }
    // Converts the numeric id into its resource name, so a missing zoomText is reported by its
    // full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
