/*
 * Wires a PdaHomePageFragment to the views of its layout and later undoes that wiring. The
 * constructor looks up each required view under source and stores it in the fragment's fields. It
 * also attaches a debouncing click listener to eighteen views, each forwarding to the fragment's
 * single onClick(View), and keeps each of those views in its own field here. unbind() must run
 * after the constructor and only once: it nulls the fragment's view fields and detaches every
 * listener, so the fragment no longer holds the view tree. A second call throws
 * IllegalStateException.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.yalantis.ucrop.R;

/**
 * Implementing Unbinder lets the owner hold this object as the handle whose unbind() releases the
 * views bound in the constructor.
 */
public class PdaHomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared by unbind(), whose null check
   * relies on it to detect a repeated unbind.
   */
  public PdaHomePageFragment target;

  /**
   * Each field below keeps one clicked view so unbind() can remove its listener later. Every
   * suffix except this first one repeats the literal id passed to findRequiredView, and the order
   * matches the order in which listeners are attached and removed.
   */
  public View view2131297383;
  public View view2131297384;
  public View view2131297051;
  public View view2131297057;
  public View view2131297071;
  public View view2131297062;
  public View view2131297060;
  public View view2131297066;
  public View view2131297061;
  public View view2131297063;
  public View view2131296531;
  public View view2131296675;
  public View view2131297053;
  public View view2131297068;
  public View view2131297055;
  public View view2131297054;
  public View view2131297058;
  public View view2131297048;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is absent
   * under source or the view has the wrong type. A failure stops the constructor, so the views
   * after it are never bound.
   */
  public PdaHomePageFragment_ViewBinding(final PdaHomePageFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a click listener; each lookup's result
    // must be copied into its own field before the next lookup overwrites it.
    View view;
    // Each plain field binding resolves the id under source and casts it to the given class; the
    // quoted text only names the field in the exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewNewMessage = Utils.findRequiredViewAsType(source, R.id.imgMsg, "field 'imageViewNewMessage'", ImageView.class);
    target.imgPointUnsend = Utils.findRequiredViewAsType(source, R.id.imgPointUnsend, "field 'imgPointUnsend'", ImageView.class);
    target.tvUnsend = Utils.findRequiredViewAsType(source, R.id.tvUnsend, "field 'tvUnsend'", TextView.class);
    target.imgPointFailed = Utils.findRequiredViewAsType(source, R.id.imgPointFailed, "field 'imgPointFailed'", ImageView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tvFailed, "field 'tvFailed'", TextView.class);
    target.imgPointUrged = Utils.findRequiredViewAsType(source, R.id.imgPointUrged, "field 'imgPointUrged'", ImageView.class);
    target.tvUrged = Utils.findRequiredViewAsType(source, R.id.tvUrged, "field 'tvUrged'", TextView.class);
    target.imgPointDeliver = Utils.findRequiredViewAsType(source, R.id.imgPointDeliver, "field 'imgPointDeliver'", ImageView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    target.imgPointOvertime = Utils.findRequiredViewAsType(source, R.id.imgPointOvertime, "field 'imgPointOvertime'", ImageView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.imgPointComplaint = Utils.findRequiredViewAsType(source, R.id.imgPointComplaint, "field 'imgPointComplaint'", ImageView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tvComplaint, "field 'tvComplaint'", TextView.class);
    target.textViewTotalInboundCount = Utils.findRequiredViewAsType(source, R.id.textViewTotalInboundCount, "field 'textViewTotalInboundCount'", TextView.class);
    target.textViewTotalOutboundCount = Utils.findRequiredViewAsType(source, R.id.textViewTotalOutboundCount, "field 'textViewTotalOutboundCount'", TextView.class);
    // This view is both a field and a click target, so it is looked up untyped first, then cast
    // with castView, and the same instance is kept for unbind().
    view = Utils.findRequiredView(source, R.id.textViewTotalSmsCount, "field 'textViewTotalSmsCount' and method 'onClick'");
    target.textViewTotalSmsCount = Utils.castView(view, R.id.textViewTotalSmsCount, "field 'textViewTotalSmsCount'", TextView.class);
    view2131297383 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables
    // itself, so a quick double tap does not call onClick twice. doClick passes the clicked view
    // through, letting the fragment tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageViewAnnouncement = Utils.findRequiredViewAsType(source, R.id.imageViewAnnouncement, "field 'imageViewAnnouncement'", ImageView.class);
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", MarqueeView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewInboundTip = Utils.findRequiredViewAsType(source, R.id.textViewInboundTip, "field 'textViewInboundTip'", TextView.class);
    target.textViewOutBoundTip = Utils.findRequiredViewAsType(source, R.id.textViewOutBoundTip, "field 'textViewOutBoundTip'", TextView.class);
    target.imgViewActHint = Utils.findRequiredViewAsType(source, R.id.imgViewActHint, "field 'imgViewActHint'", ImageView.class);
    target.imgViewActLauncher = Utils.findRequiredViewAsType(source, R.id.imgViewActLauncher, "field 'imgViewActLauncher'", ImageView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layoutMore, "field 'mLayoutMore'", LinearLayout.class);
    // From here on, views are looked up by literal id only for click handling and are not stored
    // on the fragment, so the field here is the only reference this class keeps.
    view = Utils.findRequiredView(source, 2131297384, "method 'onClick'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297051, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297057, "method 'onClick'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297071, "method 'onClick'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297062, "method 'onClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297060, "method 'onClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297066, "method 'onClick'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297061, "method 'onClick'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297063, "method 'onClick'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296531, "method 'onClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296675, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297053, "method 'onClick'");
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297068, "method 'onClick'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297055, "method 'onClick'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297054, "method 'onClick'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297058, "method 'onClick'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click target; adding a clickable view means adding a field, a block like this one, and
    // a matching listener removal and null assignment in unbind().
    view = Utils.findRequiredView(source, 2131297048, "method 'onClick'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes everything the constructor set up and may be called only once per binding.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still reaches
    // the fragment while any repeated call sees null and throws.
    PdaHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field, including textViewTotalSmsCount, stops the fragment from keeping
    // its view hierarchy reachable; fragment code that reads these fields after unbind() gets
    // null.
    target.toolbar = null;
    target.imageViewNewMessage = null;
    target.imgPointUnsend = null;
    target.tvUnsend = null;
    target.imgPointFailed = null;
    target.tvFailed = null;
    target.imgPointUrged = null;
    target.tvUrged = null;
    target.imgPointDeliver = null;
    target.tvDeliver = null;
    target.imgPointOvertime = null;
    target.tvOvertime = null;
    target.imgPointComplaint = null;
    target.tvComplaint = null;
    target.textViewTotalInboundCount = null;
    target.textViewTotalOutboundCount = null;
    target.textViewTotalSmsCount = null;
    target.imageViewAnnouncement = null;
    target.marqueeLayout = null;
    target.scrollView = null;
    target.textViewDate = null;
    target.textViewInboundTip = null;
    target.textViewOutBoundTip = null;
    target.imgViewActHint = null;
    target.imgViewActLauncher = null;
    target.mLayoutMore = null;

    // Each stored click view has its listener removed before its reference is dropped, because
    // every anonymous listener captures target and would otherwise keep the fragment reachable
    // from the view.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
