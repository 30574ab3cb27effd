package com.brivitro.families.ztofamilies;

import com.lannelia.base.net.BaseNet;

/** Addresses of the H5 pages that the app shows, on the backend at the base URL. */
public class WebUrls {

    public static final String CAPTCHA_URL = BaseNet.getBaseUrl() + "h5/captcha.html";
}
