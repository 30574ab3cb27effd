package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;

/**
 * A message that the push server holds for a registration.
 */
@Keep
public class PushMessage {
    public long msgId;
    public String title;
    public String content;
    public String extras;
    public boolean read;
}
