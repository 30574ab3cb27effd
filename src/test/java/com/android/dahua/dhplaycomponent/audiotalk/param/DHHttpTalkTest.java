/*
 * Checks that a DHHttpTalk built around an empty DHHttpTalkParam serialises to JSON whose
 * className field reads DHHttpTalk and which also holds a member keyed by that same name.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DHHttpTalkParam;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DHHttpTalkTest {

    @Test
    public void theTalksParametersStandUnderTheKeyItsClassNameNames() {
        // Parsing the string back with Gson lets the test check the JSON's structure rather than
        // its exact text or key order.
        JsonObject json = JsonParser.parseString(new DHHttpTalk(new DHHttpTalkParam()).toJsonString()).getAsJsonObject();
        assertEquals("DHHttpTalk", json.get("className").getAsString());
        assertTrue(json.has("DHHttpTalk"));
    }
}
