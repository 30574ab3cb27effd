/*
 * Exposes navigation-bar and page-closing calls to JavaScript under the module name ZRNNavigator.
 * Close calls finish the current activity, then hand off to PageCloseHelper. Every bar call acts
 * only when the current activity is a NavigationActivity and otherwise does nothing. React methods
 * arrive off the main thread, so each bar change is wrapped in a Runnable for runOnUiThread.
 * Clicks on buttons installed here come back through onClicked, which posts one of the four
 * event-name fields on LegoReactEventBus: with an index payload for the multi-button setters and
 * with none for single buttons.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.NavigationActivity;
import com.brivitro.families.ztofamilies.PageCloseHelper;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.framework.zrn.LegoReactEventBus;

import java.util.ArrayList;
import java.util.List;

public class RNNavigator extends LegoRNJavaModule {
    /**
     * Event names that onClicked sends on LegoReactEventBus; JavaScript listens for these exact
     * strings. They are public and not final, so reassigning one changes what every later click
     * posts.
     */
    public static String leftBarButtonEvent = "leftBarButtonEvent";

    public static String rightBarButtonEvent = "rightBarButtonEvent";

    public static String leftButtonsEvent = "leftButtonsEvent";

    public static String rightButtonsEvent = "rightButtonsEvent";

    public RNNavigator(ReactApplicationContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getName() {
        // JavaScript reaches this module by this name, so renaming it breaks every script that
        // calls the module.
        return "ZRNNavigator";
    }


    /**
     * Finishes the current activity, if any, and then always closes the pages its closeNumber names, even
     * when there is no activity.
     */
    @ReactMethod
    public void close() {
        RnLogger.log("RNNavigator, close");
        if (getCurrentActivity() != null) {
            AppInfo.finishActivity(getCurrentActivity());
        }

        PageCloseHelper.getInstance().close();
    }

    /**
     * Same order as close, but count goes straight to PageCloseHelper.closeWithCount with no range
     * check here, so zero or negative values reach the helper as given.
     */
    @ReactMethod
    public void closeWithPageNumber(int count) {
        RnLogger.log("RNNavigator, closeWithPageNumber count=" + count);
        if (getCurrentActivity() != null) {
            AppInfo.finishActivity(getCurrentActivity());
        }

        PageCloseHelper.getInstance().closeWithCount(count);
    }

    /**
     * Does exactly what close does: it finishes the current activity if there is one, then calls
     * PageCloseHelper.close. The two methods differ only in their log line.
     */
    @ReactMethod
    public void dismiss() {
        RnLogger.log("RNNavigator, dismiss");
        if (getCurrentActivity() != null) {
            AppInfo.finishActivity(getCurrentActivity());
        }

        PageCloseHelper.getInstance().close();
    }

    @ReactMethod
    public void hidden(boolean isHidden) {
        RnLogger.log("RNNavigator, hidden isHidden=" + isHidden);
        // Read once and captured by the Runnable, so the change lands on the activity that was
        // current at call time, even if another activity is in front when the Runnable runs.
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            // setNavVisible takes the opposite flag, so hidden(true) calls setNavVisible(false)
            // and hidden(false) shows the bar.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity).getNavigationBar().setNavVisible(!isHidden);
                }
            });
        }
    }

    @ReactMethod
    public void setLeftButton(String text) {
        RnLogger.log("RNNavigator, setLeftButton text=" + text);
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            // Text-only style: url, width and height keep whatever ActionStyle starts with, so
            // this gives a text button.
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.text = text;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setLeftButton(actionStyle, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Single buttons post a null payload, so the JavaScript side
                                    // gets only the event name.
                                    onClicked(leftBarButtonEvent, null);
                                }
                            });
                }
            });
        }
    }

    @ReactMethod
    public void setLeftButtonWithParams(final ReadableMap params) {
        RnLogger.log("RNNavigator, setLeftButtonWithParams params=" + ReadableMapUtils.toJsonString(params));
        // The log line above runs before this check, so a null map is still logged; nothing else
        // happens for it.
        if (params == null) return;
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            ActionStyle actionStyle = new ActionStyle();
            // A missing width or height becomes 0, and a missing imageUrl goes in as whatever
            // ReadableMapUtils.getString returns for an absent key.
            actionStyle.url = ReadableMapUtils.getString(params, "imageUrl");
            actionStyle.width = ReadableMapUtils.getInt(params, "width", 0);
            actionStyle.height = ReadableMapUtils.getInt(params, "height", 0);
            // Unlike setRightButtonWithParams, this first calls setLeftEnabled(true) on the
            // activity and only then installs the image button on the bar.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity).setLeftEnabled(true);
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setLeftButton(actionStyle, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onClicked(leftBarButtonEvent, null);
                                }
                            });
                }
            });
        }
    }

    @ReactMethod
    public void setLeftButtons(final ReadableArray params) {
        RnLogger.log("RNNavigator, setLeftButtons params=" + ReadableMapUtils.arrayToJson(params));
        if (params == null) return;
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            // The list is built on the calling thread before posting and captured as final; the
            // Runnable only hands it to the bar.
            final List<ActionStyle> actionList = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                // Entries that are not maps, such as strings or numbers, are skipped without
                // error.
                if (params.getType(i) != ReadableType.Map) {
                    continue;
                }
                ReadableMap readableMap = params.getMap(i);
                if (readableMap != null) {
                    // A map with title becomes a text button even if it also has imageUrl; a map
                    // with neither key is dropped.
                    if (readableMap.hasKey("title")) {
                        ActionStyle actionStyle = new ActionStyle();
                        actionStyle.text = ReadableMapUtils.getString(readableMap, "title");
                        actionList.add(actionStyle);
                    } else if (readableMap.hasKey("imageUrl")) {
                        ActionStyle actionStyle = new ActionStyle();
                        actionStyle.url = ReadableMapUtils.getString(readableMap, "imageUrl");
                        actionStyle.width = ReadableMapUtils.getInt(readableMap, "width", 0);
                        actionStyle.height = ReadableMapUtils.getInt(readableMap, "height", 0);
                        actionList.add(actionStyle);
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setLeftButtons(actionList, new NavigationActionsOnClickListener() {
                                @Override
                                public void onClick(int index, ActionStyle actionStyle) {
                                    // The bar only receives actionList, so the index counts
                                    // against that filtered list. For ["x", {title:"A"}, {},
                                    // {imageUrl:u}] the list holds two buttons, and the image is
                                    // index 1, not its position 3 in the JavaScript array.
                                    WritableMap data = Arguments.createMap();
                                    data.putInt("index", index);
                                    onClicked(leftButtonsEvent, data);
                                }
                            });
                }
            });
        }
    }

    /**
     * Mirror of setLeftButton for the right side; a click posts rightBarButtonEvent.
     */
    @ReactMethod
    public void setRightButton(String text) {
        RnLogger.log("RNNavigator, setRightButton text=" + text);
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.text = text;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setRightButton(actionStyle, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onClicked(rightBarButtonEvent, null);
                                }
                            });
                }
            });
        }
    }

    @ReactMethod
    public void setRightButtonWithParams(final ReadableMap params) {
        RnLogger.log("RNNavigator, setRightButtonWithParams params=" + ReadableMapUtils.toJsonString(params));
        if (params == null) return;
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = ReadableMapUtils.getString(params, "imageUrl");
            actionStyle.width = ReadableMapUtils.getInt(params, "width", 0);
            actionStyle.height = ReadableMapUtils.getInt(params, "height", 0);
            // No enable call is made before setRightButton here, unlike the left-hand variant.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setRightButton(actionStyle, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onClicked(rightBarButtonEvent, null);
                                }
                            });
                }
            });
        }
    }

    /**
     * Parsed the same way as setLeftButtons: non-maps are skipped, title wins over imageUrl, and
     * maps with neither key are dropped. The posted index counts only the kept entries.
     */
    @ReactMethod
    public void setRightButtons(final ReadableArray params) {
        RnLogger.log("RNNavigator, setRightButtons params=" + ReadableMapUtils.arrayToJson(params));
        if (params == null) return;
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            final List<ActionStyle> actionList = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                if (params.getType(i) != ReadableType.Map) {
                    continue;
                }
                ReadableMap readableMap = params.getMap(i);
                if (readableMap != null) {
                    if (readableMap.hasKey("title")) {
                        ActionStyle actionStyle = new ActionStyle();
                        actionStyle.text = ReadableMapUtils.getString(readableMap, "title");
                        actionList.add(actionStyle);
                    } else if (readableMap.hasKey("imageUrl")) {
                        ActionStyle actionStyle = new ActionStyle();
                        actionStyle.url = ReadableMapUtils.getString(readableMap, "imageUrl");
                        actionStyle.width = ReadableMapUtils.getInt(readableMap, "width", 0);
                        actionStyle.height = ReadableMapUtils.getInt(readableMap, "height", 0);
                        actionList.add(actionStyle);
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity)
                            .getNavigationBar()
                            .setRightButtons(actionList, new NavigationActionsOnClickListener() {
                                @Override
                                public void onClick(int index, ActionStyle actionStyle) {
                                    // The payload holds only index; the ActionStyle the listener
                                    // receives is not forwarded.
                                    WritableMap data = Arguments.createMap();
                                    data.putInt("index", index);
                                    onClicked(rightButtonsEvent, data);
                                }
                            });
                }
            });
        }
    }

    @ReactMethod
    public void setTitle(final String title) {
        RnLogger.log("RNNavigator, setTitle title=" + title);
        Activity activity = getCurrentActivity();
        if (activity instanceof NavigationActivity) {
            // The title string, null included, goes to the bar's setTitle unchanged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NavigationActivity) activity).getNavigationBar().setTitle(title);
                }
            });
        }
    }

    /**
     * Shared click sink for every listener in this class. data is null for single buttons and a
     * map holding index for button lists.
     */
    private void onClicked(@NonNull String eventName, WritableMap data) {
        RnLogger.log("RNNavigator, onClicked eventName=" + eventName + " data=" + ReadableMapUtils.toJsonString(data));
        // Posts through the bus singleton with the application context rather than the activity
        // that raised the click.
        LegoReactEventBus.getInstance().postEvent(getReactApplicationContext(), eventName, data);
    }
}
