package com.brivitro.framework.zmas.window.api.request;

/**
 * ZMAlert.show's parameters: its title and message, the placeholders of its input boxes, and its
 * buttons' titles (cancel and confirm when none are given).
 */
public class ZMASAlertBean {
    public String title;
    public String message;
    public String[] inputs;
    public String[] titles;
}
