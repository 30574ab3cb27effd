package com.brivitro.families.ztofamilies;

/** The three looks of the web container (framework/webapp): a plain H5 page, a mini-app, a pop-up page. */
public enum WebType {
    H5, MINI, POP
}
