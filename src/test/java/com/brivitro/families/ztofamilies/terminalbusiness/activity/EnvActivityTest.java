/*
 * Registers the test itself on the default EventBus, then opens two EnvActivity pages in turn and
 * collects every EventMsg they post into a list whose order the asserts check. The first page is
 * closed by its preset button, the second by a typed link confirmed with the done action. The test
 * unregisters before the asserts, so no later test's events reach the list.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Env;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The terminal web page's environment switch: it shows the page's link, and hands on a preset
 * environment (886086) or a link typed (800000) to the page, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvActivityTest {

    /**
     * Filled only by onEvent in posting order, so index 0 must hold the preset page's message and
     * index 1 the typed one's.
     */
    public final List<EventMsg> events = new ArrayList<>();

    /**
     * No thread mode is given, so EventBus delivers on the posting thread and the message is in
     * the list by the time the click returns.
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg);
    }

    @Test
    public void aPresetOrATypedLinkIsHandedToTheWebPage() {
        // Set before the page is built, because the page reads it into tv_info when it is created.
        Env.webUrl = "https://terminal.example/#/tabbar/operate";
        EventBus.getDefault().register(this);
        EnvActivity preset = Robolectric.buildActivity(EnvActivity.class).setup().get();
        assertEquals("当前链接：\n" + Env.webUrl, ((TextView) preset.findViewById(R.id.tv_info)).getText().toString());
        preset.findViewById(R.id.tv_fat).performClick();
        assertTrue(preset.isFinishing());

        EnvActivity typed = Robolectric.buildActivity(EnvActivity.class).setup().get();
        EditText url = typed.findViewById(R.id.et_url);
        url.setText("https://local.terminal.example");
        // Sends the done action through the field's editor action handling, as the keyboard would.
        url.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(typed.isFinishing());
        EventBus.getDefault().unregister(this);

        assertEquals(886086, events.get(0).getType());
        assertEquals(Env.webUrlFat2, events.get(0).getMsg());
        assertEquals(800000, events.get(1).getType());
        assertEquals("https://local.terminal.example", events.get(1).getMsg());
    }
}
