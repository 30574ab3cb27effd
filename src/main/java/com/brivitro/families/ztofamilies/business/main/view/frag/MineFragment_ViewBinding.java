/*
 * Connects a MineFragment to its inflated layout: the constructor looks up each required child of
 * source by resource id, stores it into the fragment's view fields, and routes ten clickable views
 * to the single target.onClick(View). Each clickable view is also kept in a field of this binder
 * so unbind can detach its listener later. The constructor must run after the layout exists.
 * unbind must run at most once, when the fragment's view is torn down.
 */
package com.brivitro.families.ztofamilies.business.main.view.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;
import com.brivitro.componentlib.widget.SettingActionTab;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public MineFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; they are not read
   * anywhere else.
   */
  public View editInfoView;

  public View authenticationView;

  public View surfaceListView;

  public View blueDeviceView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  public View fifthClickView;

  public View sixthClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, because each lookup's result is copied into
    // its own field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or the view has a different type. A layout change therefore surfaces here rather than
    // as a later null.
    target.tvShopName = Utils.findRequiredViewAsType(source, 2131297362, "field 'tvShopName'", TextView.class);
    target.tvDepotPhone = Utils.findRequiredViewAsType(source, 2131297364, "field 'tvDepotPhone'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, 2131297348, "field 'tvBusinessHours'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, 2131297248, "field 'tvShopLocation'", TextView.class);
    // Found untyped first so the same View can both be cast into the fragment field and receive
    // the click listener.
    view = Utils.findRequiredView(source, 2131296705, "field 'mImageViewEditInfo' and method 'onClick'");
    target.mImageViewEditInfo = Utils.castView(view, 2131296705, "field 'mImageViewEditInfo'", ImageView.class);
    editInfoView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick. All
    // ten listeners forward the View itself, so MineFragment.onClick must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, not the field. The
        // listener keeps the fragment reachable until unbind clears it from the view.
        target.onClick(v);
      }
    });
    target.tvServerVersion = Utils.findRequiredViewAsType(source, 2131297479, "field 'tvServerVersion'", TextView.class);
    target.buttonLoginOut = Utils.findRequiredViewAsType(source, 2131296377, "field 'buttonLoginOut'", Button.class);
    view = Utils.findRequiredView(source, 2131297089, "field 'actionTabAuthentication' and method 'onClick'");
    target.actionTabAuthentication = Utils.castView(view, 2131297089, "field 'actionTabAuthentication'", SettingActionTab.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297093, "field 'msat_surface_list' and method 'onClick'");
    target.msat_surface_list = Utils.castView(view, 2131297093, "field 'msat_surface_list'", SettingActionTab.class);
    surfaceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297091, "field 'msat_blue_device' and method 'onClick'");
    target.msat_blue_device = Utils.castView(view, 2131297091, "field 'msat_blue_device'", SettingActionTab.class);
    blueDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This view and the five after it have no fragment field; they exist only to deliver clicks to
    // onClick.
    view = Utils.findRequiredView(source, 2131297106, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297109, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297097, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297103, "method 'onClick'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297102, "method 'onClick'");
    fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297090, "method 'onClick'");
    sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still has the fragment
    // while a repeated call is rejected.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after its view is
    // destroyed.
    target.tvShopName = null;
    target.tvDepotPhone = null;
    target.tvBusinessHours = null;
    target.tvShopLocation = null;
    target.mImageViewEditInfo = null;
    target.tvServerVersion = null;
    target.buttonLoginOut = null;
    target.actionTabAuthentication = null;
    target.msat_surface_list = null;
    target.msat_blue_device = null;
    target.scrollView = null;

    // Removing each listener drops the reference from the view to the fragment held by the
    // captured target. Every click field is non-null here because the constructor assigned all
    // ten.
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    surfaceListView.setOnClickListener(null);
    surfaceListView = null;
    blueDeviceView.setOnClickListener(null);
    blueDeviceView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
  }
}
