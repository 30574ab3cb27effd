package com.brivitro.families.ztofamilies.terminalbusiness.web;

import com.tencent.smtt.sdk.WebViewClient;

/** The terminal web page's client: the page loads in the view itself, as the X5 client does. */
public class MyWebViewClient extends WebViewClient {
}
