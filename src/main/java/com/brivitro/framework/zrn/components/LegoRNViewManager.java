package com.brivitro.framework.zrn.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Base of the container's native components: a SimpleViewManager whose prop setters can tell
 * whether the activity that hosts their view is gone before they start work with its context.
 */
public abstract class LegoRNViewManager<T extends View> extends SimpleViewManager<T> {

  /**
   * True when the activity behind the context is finishing or destroyed. A context with no
   * activity behind it (or none) does not count as destroyed.
   */
  protected boolean checkActivityDestroyed(Context context) {
    while (context != null && !(context instanceof Activity)) {
      if (context instanceof ThemedReactContext) {
        context = ((ThemedReactContext) context).getCurrentActivity();
      } else if (context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      } else {
        return false;
      }
    }
    Activity activity = (Activity) context;
    return activity != null && (activity.isFinishing() || activity.isDestroyed());
  }
}
