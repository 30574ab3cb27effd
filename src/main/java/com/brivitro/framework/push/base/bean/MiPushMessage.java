package com.brivitro.framework.push.base.bean;

import java.io.Serializable;

/**
 * A message of the Xiaomi channel, as a tapped Xiaomi notice hands it (extra "key_message"): its
 * content is the push's extras (JSON).
 */
public class MiPushMessage implements Serializable {

    public String content;
}
