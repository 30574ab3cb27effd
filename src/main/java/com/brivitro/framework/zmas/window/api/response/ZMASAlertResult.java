package com.brivitro.framework.zmas.window.api.response;

/** ZMAlert.show's answer: the button tapped (title and index) and the texts typed. */
public class ZMASAlertResult {
    public String title;
    public int buttonIndex;
    public String[] inputs;
}
