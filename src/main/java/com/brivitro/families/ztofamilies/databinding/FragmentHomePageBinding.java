/*
 * Exposes the home layout's twenty-two views as final fields and keeps one bindable ClickHandler,
 * mCallback. FragmentHomePageBindingImpl implements the abstract setter by attaching the handler
 * to the site image and the four entry rows. The constructor is protected, so only such a subclass
 * can create the binding. It takes the views in the exact order the subclass reads them from its
 * mapped slots.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_home_page, the home tab: the logo over the splash container, the offline bar,
 * the announcements, the entries (inbound, outbound, scan, search) and the statistics, in a scroll view.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  /**
   * The subclass keeps the root FrameLayout privately. This scroll view, like every field here, is
   * found by its id.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView mScrollView;

  @NonNull
  public final android.widget.LinearLayout mContentVG;

  @NonNull
  public final android.widget.LinearLayout mLogoLL;

  @NonNull
  public final android.widget.ImageView mSiteImageView;

  /**
   * The generated binding sets no listener on mLogoCloseView, unlike mSiteImageView.
   */
  @NonNull
  public final android.widget.ImageView mLogoCloseView;

  @NonNull
  public final android.widget.LinearLayout mOfflineTitleView;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.LinearLayout announceRow;

  @NonNull
  public final android.widget.ImageView mAnnounceIcon;

  /**
   * MarqueeView comes from the marqueen library and shows its items in turn. Nothing in this
   * binding supplies those items.
   */
  @NonNull
  public final com.gongwen.marqueen.MarqueeView mAnnounceMarqueeView;

  @NonNull
  public final android.widget.LinearLayout mEntries;

  /**
   * The click targets are the row containers mInBoundLL, mOutBoundLL, mScanLL and mSearchLL, not
   * their text views. All of them share one listener, so the callback must tell them apart by the
   * View it receives.
   */
  @NonNull
  public final android.widget.LinearLayout mInBoundLL;

  @NonNull
  public final android.widget.TextView inboundText;

  @NonNull
  public final android.widget.LinearLayout mOutBoundLL;

  @NonNull
  public final android.widget.TextView outboundText;

  @NonNull
  public final android.widget.LinearLayout mScanLL;

  @NonNull
  public final android.widget.TextView scanText;

  @NonNull
  public final android.widget.LinearLayout mSearchLL;

  @NonNull
  public final android.widget.TextView searchText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mStatisticsList;

  @NonNull
  public final android.widget.FrameLayout mSplashContainer;

  @NonNull
  public final android.widget.ImageView mLogoImg;

  /**
   * Null until setCallback runs. While it stays null, the subclass's executeBindings sets null
   * listeners on the click targets.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.ClickHandler mCallback;

  /**
   * The twenty-two views include eight LinearLayout, five TextView and four ImageView. Swapping
   * two of the same type compiles but stores the wrong view, so the argument order must match the
   * subclass's slot order.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView mScrollView,
      android.widget.LinearLayout mContentVG,
      android.widget.LinearLayout mLogoLL,
      android.widget.ImageView mSiteImageView,
      android.widget.ImageView mLogoCloseView,
      android.widget.LinearLayout mOfflineTitleView,
      android.widget.TextView text,
      android.widget.LinearLayout announceRow,
      android.widget.ImageView mAnnounceIcon,
      com.gongwen.marqueen.MarqueeView mAnnounceMarqueeView,
      android.widget.LinearLayout mEntries,
      android.widget.LinearLayout mInBoundLL,
      android.widget.TextView inboundText,
      android.widget.LinearLayout mOutBoundLL,
      android.widget.TextView outboundText,
      android.widget.LinearLayout mScanLL,
      android.widget.TextView scanText,
      android.widget.LinearLayout mSearchLL,
      android.widget.TextView searchText,
      androidx.recyclerview.widget.RecyclerView mStatisticsList,
      android.widget.FrameLayout mSplashContainer,
      android.widget.ImageView mLogoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
    this.mContentVG = mContentVG;
    this.mLogoLL = mLogoLL;
    this.mSiteImageView = mSiteImageView;
    this.mLogoCloseView = mLogoCloseView;
    this.mOfflineTitleView = mOfflineTitleView;
    this.text = text;
    this.announceRow = announceRow;
    this.mAnnounceIcon = mAnnounceIcon;
    this.mAnnounceMarqueeView = mAnnounceMarqueeView;
    this.mEntries = mEntries;
    this.mInBoundLL = mInBoundLL;
    this.inboundText = inboundText;
    this.mOutBoundLL = mOutBoundLL;
    this.outboundText = outboundText;
    this.mScanLL = mScanLL;
    this.scanText = scanText;
    this.mSearchLL = mSearchLL;
    this.searchText = searchText;
    this.mStatisticsList = mStatisticsList;
    this.mSplashContainer = mSplashContainer;
    this.mLogoImg = mLogoImg;
  }

  /**
   * Null is accepted and removes the listeners on the next binding pass.
   */
  public abstract void setCallback(@Nullable com.brivitro.families.ztofamilies.ClickHandler callback);
}
