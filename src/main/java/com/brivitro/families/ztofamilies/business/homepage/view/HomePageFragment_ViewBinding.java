/*
 * Wires a HomePageFragment to its layout and later removes that wiring. The constructor finds
 * views in a source view, assigns 27 of them to the fragment's fields, and gives 22 a click
 * listener that forwards to the fragment's single onClick(View). Three views get both a field and
 * a listener, and 19 get only a listener. Each view with a listener is also kept in one of this
 * object's view fields, because unbind needs it to remove the listener after it nulls the
 * fragment's fields. unbind can run once, and a second call throws.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and treats null as its marker that the
   * bindings are already cleared.
   */
  public HomePageFragment target;

  /**
   * Each of these fields holds a view that got a click listener in the constructor, and its name
   * repeats the id passed to findRequiredView. unbind calls setOnClickListener(null) on every one,
   * which cannot hit null because findRequiredView throws instead of returning null.
   */
  public View view2131296531;

  public View view2131296675;

  public View view2131296711;

  public View view2131296786;

  public View view2131297048;

  public View view2131297049;

  public View view2131297050;

  public View view2131297051;

  public View view2131297053;

  public View view2131297054;

  public View view2131297055;

  public View view2131297056;

  public View view2131297057;

  public View view2131297058;

  public View view2131297061;

  public View view2131297063;

  public View view2131297067;

  public View view2131297068;

  public View view2131297071;

  public View view2131297074;

  public View view2131297383;

  public View view2131297384;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment through that
   * captured reference, not through this.target, so they keep working until unbind detaches them.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs a listener, whether or not it also fills a field.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // a different type, so after construction no bound field is null or wrongly typed.
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297421, "field 'toolbar'", Toolbar.class);
    target.imageViewNewMessage = Utils.findRequiredViewAsType(source, 2131296670, "field 'imageViewNewMessage'", ImageView.class);
    target.imgPointUnsend = Utils.findRequiredViewAsType(source, 2131296738, "field 'imgPointUnsend'", ImageView.class);
    target.tvUnsend = Utils.findRequiredViewAsType(source, 2131297496, "field 'tvUnsend'", TextView.class);
    target.imgPointFailed = Utils.findRequiredViewAsType(source, 2131296736, "field 'imgPointFailed'", ImageView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, 2131297456, "field 'tvFailed'", TextView.class);
    target.imgPointUrged = Utils.findRequiredViewAsType(source, 2131296739, "field 'imgPointUrged'", ImageView.class);
    target.tvUrged = Utils.findRequiredViewAsType(source, 2131297498, "field 'tvUrged'", TextView.class);
    target.imgPointDeliver = Utils.findRequiredViewAsType(source, 2131296735, "field 'imgPointDeliver'", ImageView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, 2131297454, "field 'tvDeliver'", TextView.class);
    target.imgPointOvertime = Utils.findRequiredViewAsType(source, 2131296737, "field 'imgPointOvertime'", ImageView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, 2131297466, "field 'tvOvertime'", TextView.class);
    target.imgPointComplaint = Utils.findRequiredViewAsType(source, 2131296733, "field 'imgPointComplaint'", ImageView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, 2131297449, "field 'tvComplaint'", TextView.class);
    target.textViewTotalInboundCount = Utils.findRequiredViewAsType(source, 2131297381, "field 'textViewTotalInboundCount'", TextView.class);
    target.textViewTotalOutboundCount = Utils.findRequiredViewAsType(source, 2131297382, "field 'textViewTotalOutboundCount'", TextView.class);
    // For a view that needs both a field and a listener, it is found once as a plain View, cast
    // with castView, stored in its view field, and then given the listener. The description names
    // both the field and the method, so an error for a missing view shows what depended on it.
    view = Utils.findRequiredView(source, 2131297383, "field 'textViewTotalSmsCount' and method 'onClick'");
    target.textViewTotalSmsCount = Utils.castView(view, 2131297383, "field 'textViewTotalSmsCount'", TextView.class);
    view2131297383 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is released on
    // the main thread, so a fast double tap reaches onClick once. Every listener here forwards to
    // the same onClick, and the View argument is the only thing that separates them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageViewAnnouncement = Utils.findRequiredViewAsType(source, 2131296643, "field 'imageViewAnnouncement'", ImageView.class);
    target.marqueeLayout = Utils.findRequiredViewAsType(source, 2131296911, "field 'marqueeLayout'", MarqueeView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, 2131297274, "field 'textViewDate'", TextView.class);
    target.textViewInboundTip = Utils.findRequiredViewAsType(source, 2131297291, "field 'textViewInboundTip'", TextView.class);
    target.textViewOutBoundTip = Utils.findRequiredViewAsType(source, 2131297318, "field 'textViewOutBoundTip'", TextView.class);
    // castView throws unless the layout declares a SimpleDraweeView at this id.
    view = Utils.findRequiredView(source, 2131296711, "field 'img_sms_activity_launcher' and method 'onClick'");
    target.img_sms_activity_launcher = Utils.castView(view, 2131296711, "field 'img_sms_activity_launcher'", SimpleDraweeView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLTransfer = Utils.findRequiredViewAsType(source, 2131296904, "field 'mLTransfer'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296786, "field 'mNav' and method 'onClick'");
    // mNav is assigned the same View object that is stored in view2131296786, so the fragment
    // field and the listener bookkeeping share one view.
    target.mNav = Utils.castView(view, 2131296786, "field 'mNav'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgPointComplaintWb = Utils.findRequiredViewAsType(source, 2131296734, "field 'imgPointComplaintWb'", ImageView.class);
    target.tvComplaintWbCount = Utils.findRequiredViewAsType(source, 2131297451, "field 'tvComplaintWbCount'", TextView.class);
    // From here on, views are bound only for clicks. No fragment field receives them, so the view
    // field is the only reference this class keeps, and unbind uses it to detach the listener.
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
    view = Utils.findRequiredView(source, 2131297061, "method 'onClick'");
    view2131297061 = view;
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
    view = Utils.findRequiredView(source, 2131297050, "method 'onClick'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297056, "method 'onClick'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297067, "method 'onClick'");
    view2131297067 = view;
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
    // Like the others in this run, the listener is separate, so the order of registration does not
    // change what any click does.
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
    view = Utils.findRequiredView(source, 2131297048, "method 'onClick'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297074, "method 'onClick'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A new clickable view needs its own view field, a block like this one, and a matching
    // setOnClickListener(null) pair in unbind. Without that pair its listener, and the fragment it
    // captures, outlive the binding.
    view = Utils.findRequiredView(source, 2131297049, "method 'onClick'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled first, so a second call finds null
    // and throws before touching any view.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy. Fragment code
    // that reads these fields after unbind gets null.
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
    target.textViewDate = null;
    target.textViewInboundTip = null;
    target.textViewOutBoundTip = null;
    target.img_sms_activity_launcher = null;
    target.mLTransfer = null;
    target.mNav = null;
    target.imgPointComplaintWb = null;
    target.tvComplaintWbCount = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment. A listener left in place would keep the fragment reachable from any
    // view that stays alive.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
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
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    // After this pair, the object holds no view or fragment reference. The three views that also
    // had fragment fields were cleared in both groups above.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
