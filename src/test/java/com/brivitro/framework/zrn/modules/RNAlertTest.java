/*
 * Opens a ZRNAlert dialog of type text with one input and two titled buttons, types into the
 * input, taps the positive button, then checks the single map the page's callback received. The
 * module is looked up by name among LegoReactPackage's modules for a context resumed on a plain
 * activity. The dialog is found among that activity's fragments, and its EditText by a depth-first
 * walk of the window's views. The main looper is idled after show and after the click, so the
 * fragment transaction and the callback run before the assertions.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page's alert (ZRNAlert, in the container's package): its buttons and typed inputs reach the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class RNAlertTest {

    @Test
    public void alertWithInputsHandsTheTappedButtonAndTheTypedTextToThePage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        context.onHostResume(activity);
        // Stays null if no module is named ZRNAlert, in which case alert.show throws a
        // NullPointerException.
        RNAlert alert = null;
        for (NativeModule module : new LegoReactPackage().createNativeModules(context)) {
            if (module.getName().equals("ZRNAlert")) {
                alert = (RNAlert) module;
            }
        }

        WritableNativeMap input = new WritableNativeMap();
        input.putString("placeholder", "运单号");
        WritableNativeArray inputs = new WritableNativeArray();
        inputs.pushMap(input);
        WritableNativeArray titles = new WritableNativeArray();
        // Titles are ordered: index 0 is "取消" and index 1 is "确定". So the positive button is
        // expected to report buttonIndex 1 with that title.
        titles.pushString("取消");
        titles.pushString("确定");
        WritableNativeMap params = new WritableNativeMap();
        params.putString("type", "text");
        params.putString("title", "补录运单");
        params.putArray("inputs", inputs);
        params.putArray("titles", titles);
        List<ReadableMap> answers = new ArrayList<>();
        alert.show(params, args -> answers.add((ReadableMap) args[0]));
        // The dialog fragment is not yet attached when show returns. Idling the main looper is
        // what makes it appear in the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = null;
        // The last DialogFragment in the list is kept. This alert is the only dialog the activity
        // shows.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = (DialogFragment) fragment;
            }
        }
        EditText field = findEditText(dialog.getDialog().getWindow().getDecorView());
        assertEquals("运单号", field.getHint().toString());
        // Spaces around the text are typed on purpose: the callback is expected to carry the
        // trimmed "SF7788".
        field.setText(" SF7788 ");
        dialog.getDialog().findViewById(R.id.dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).getInt("buttonIndex"));
        assertEquals("确定", answers.get(0).getString("title"));
        assertEquals("SF7788", answers.get(0).getArray("inputs").getString(0));
        // After the tap the dialog is removed, so its tag no longer finds a fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(dialog.getTag()));
    }

    /**
     * Searches depth-first, children in index order, and returns the first EditText found, or null
     * when the tree has none. With a single input field, the first one found is that field.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
