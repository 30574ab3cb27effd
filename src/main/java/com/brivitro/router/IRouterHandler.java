package com.brivitro.router;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/** A route of type HANDLER: serves the link itself, with what the caller's client hands on. */
public interface IRouterHandler {
    void handle(Context context, Uri uri, Map<String, Object> params);
}
