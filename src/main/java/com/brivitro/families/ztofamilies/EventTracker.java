package com.brivitro.families.ztofamilies;

import java.util.Map;

/** The app's tracked events (clicks, and named events with their values): written to the log. */
public class EventTracker {

    public static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void trackClick(String name) {
        Logger.d("EventTracker", "click " + name);
    }

    /** A tracked event by its name alone (the mine tab's entries); a click, as trackClick. */
    public void track(String name) {
        trackClick(name);
    }

    /** A click on a page, by the page's id; a click, as trackClick. */
    public void trackPage(String pageId) {
        trackPageClick(pageId);
    }

    public void trackPageClick(String pageId) {
        trackClick(pageId);
    }

    public void trackEvent(String name) {
        Logger.d("EventTracker", name);
    }

    /** The app went to the background (while an operator is logged in, as a VoIP call may go on). */
    public void trackVoipBackground() {
        trackEvent("voip_background", null);
    }

    public void trackEvent(String name, Map<String, ?> values) {
        Logger.d("EventTracker", name + " " + values);
    }

    /** A named event with its values, from a place with no tracker at hand (the push notice's page). */
    public static void track(String name, Map<String, ?> values) {
        instance.trackEvent(name, values);
    }

    /** An event's values: the configuration it belongs to and its content. */
    public static Map<String, String> createEvent(String key, String content) {
        Map<String, String> values = new java.util.HashMap<>();
        values.put("configKey", key);
        values.put("content", content);
        return values;
    }

    /** A named event alone (the PDA workbench's entries); as trackEvent. */
    public void onEvent(String name) {
        trackEvent(name);
    }

    /** A named event with its values (the print layer's ad fetch); as trackEvent. */
    public void onEvent(String name, Map<String, ?> values) {
        trackEvent(name, values);
    }
}
