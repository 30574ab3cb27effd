package com.brivitro.framework.zmas.feedback;

/** An entry of the panel shown after a screenshot: its icon's address, its text and what a tap does. */
public class FeedbackMenu {
    public String url;
    public String text;
    public MenuItemClickListener menuItemClickListener;

    public interface MenuItemClickListener {
        void onClick();
    }
}
