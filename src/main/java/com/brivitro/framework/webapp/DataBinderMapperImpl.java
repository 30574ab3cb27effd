/*
 * Links five data-binding layouts to their generated binding classes, so a view inflated from one
 * of them gets the right binding object. A layout id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. Then the view's tag is checked against the exact tag string
 * expected for that layout before the matching BindingImpl is built. getLayoutId runs the other
 * way, from tag to layout id, and convertBrIdToString turns a binding variable id into its name.
 */
package com.brivitro.framework.webapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.framework.webapp.databinding.ActivityMainH5BindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityPhoneCallBindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityWebBindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityWebScanBindingImpl;
import com.brivitro.framework.webapp.databinding.FragmentWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * checks below read 0 as "not a layout handled here".
   */
  private static final int LAYOUT_ACTIVITYMAINH5 = 1;

  private static final int LAYOUT_ACTIVITYPHONECALL = 2;

  private static final int LAYOUT_ACTIVITYWEB = 3;

  private static final int LAYOUT_ACTIVITYWEBSCAN = 4;

  private static final int LAYOUT_FRAGMENTWEB = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(WebLayoutIds.activity_main_h5, LAYOUT_ACTIVITYMAINH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(WebLayoutIds.activity_phone_call, LAYOUT_ACTIVITYPHONECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(WebLayoutIds.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(WebLayoutIds.activity_web_scan, LAYOUT_ACTIVITYWEBSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(WebLayoutIds.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, WebLayoutIds.activity_web maps to 3 and selects the activity_web case. An id
    // that is not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Views from these layouts must carry a tag. A view with no tag is rejected before any case
      // is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINH5: {
          // The tag must match exactly. A view tagged for a different layout throws instead of
          // getting a binding that does not fit it.
          if("layout/activity_main_h5_0".equals(tag)) {
            return new ActivityMainH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECALL: {
          if("layout/activity_phone_call_0".equals(tag)) {
            return new ActivityPhoneCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSCAN: {
          if("layout/activity_web_scan_0".equals(tag)) {
            return new ActivityWebScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every multi-view request returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than 0 or 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency this mapper returns.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys are binding variable ids. Index 0 holds "_all", and index 1 names the hideTitleBar
     * variable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hideTitleBar");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys are the same tag strings that getDataBinder checks. When a layout is added, this
     * map, INTERNAL_LAYOUT_ID_LOOKUP and the switch must all change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_h5_0", WebLayoutIds.activity_main_h5);
      sKeys.put("layout/activity_phone_call_0", WebLayoutIds.activity_phone_call);
      sKeys.put("layout/activity_web_0", WebLayoutIds.activity_web);
      sKeys.put("layout/activity_web_scan_0", WebLayoutIds.activity_web_scan);
      sKeys.put("layout/fragment_web_0", WebLayoutIds.fragment_web);
    }
  }
}
