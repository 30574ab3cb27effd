package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only web and local pages may call the native bridge of the mini-app web view. */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void bridgeIsKeptFromPagesThatAreNotWebOrLocal() {
        assertFalse(UrlUtils.isBlockedUrl("https://mini.example/app/index.html?x=1"));
        assertFalse(UrlUtils.isBlockedUrl("HTTP://mini.example/"));
        assertFalse(UrlUtils.isBlockedUrl("file:///android_asset/offline/index.html"));
        assertTrue(UrlUtils.isBlockedUrl("javascript:alert(1)"));
        assertTrue(UrlUtils.isBlockedUrl("intent://scan/#Intent;scheme=zxing;end"));
        assertTrue(UrlUtils.isBlockedUrl(""));
        assertTrue(UrlUtils.isBlockedUrl(null));
    }

    @Test
    public void queryParameterIsDecodedAndMissingOnesAreNull() {
        String url = "https://mini.example/app?zmini_authorized=true&name=%E7%8E%8B";
        assertEquals("true", UrlUtils.getQueryParameter(url, "zmini_authorized"));
        assertEquals("王", UrlUtils.getQueryParameter(url, "name"));
        assertNull(UrlUtils.getQueryParameter(url, "userId"));
        assertNull(UrlUtils.sanitizeUrl("   "));
        assertEquals("https://a.example/b.zip", UrlUtils.sanitizeUrl(" https://a.example/b.zip\n"));
    }
}
