package com.evrovel.hardware.scanner.kuaiShou.been;

/**
 * What the scale reader (Weight) posts: its type ("weight", "weightFailed" or "error") and its
 * data (the weight read, or the error's message).
 */
public class WeightDatasClass {

    public final String type;
    public final String data;

    public WeightDatasClass(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
