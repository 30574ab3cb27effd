package com.brivitro.families.ztofamilies;

/** A request being built: its address. */
public abstract class RequestBuilder {

    protected String url;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }
}
