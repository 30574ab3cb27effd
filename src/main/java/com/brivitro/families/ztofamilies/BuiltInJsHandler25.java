package com.brivitro.families.ztofamilies;

/**
 * One of the 47 built-in bridge handlers that WebFragment registers. No file holds it, and nothing
 * tells its name or its work, so it is not rebuilt: it cannot be made, and WebFragment logs its
 * registration as failed; the page's calls reach the app's own handlers (WebAppConfig) and the
 * bridge's answers for an unknown handler.
 */
public abstract class BuiltInJsHandler25 extends JsBridgeHandler {
}
