package com.brivitro.router.annotation;

/** What a route opens: an activity, or a handler that serves the link itself. */
public enum RouterType {
    ACTIVITY, HANDLER
}
