package com.brivitro.framework.zmas.window.api.request;

/** ZMNavigator's parameters, one class a call. */
public class ZMASNavigatorBean {

    /** A button: its text, or its image with the image's size. */
    public static class ButtonInfo {
        public String text;
        public String imageUrl;
        public int imageW;
        public int imageH;
    }

    public static class AddLeftButton extends ButtonInfo {
    }

    public static class AddRightButton extends ButtonInfo {
    }

    public static class LeftButton extends ButtonInfo {
    }

    public static class RightButton extends ButtonInfo {
    }

    public static class LeftButtons {
        public ButtonInfo[] datas;
    }

    public static class RightButtons {
        public ButtonInfo[] datas;
    }

    public static class BackgroundColor {
        public String color;
    }

    public static class TitleColor {
        public String color;
    }

    public static class Title {
        public String title;
    }

    public static class Hidden {
        public boolean hidden;
    }

    public static class PanGR {
        public boolean disablePanGR;
    }

    /** How many pages to close, from the top. */
    public static class DisMiss {
        public int numbers;
    }

    /** How many pages under the calling page to close. */
    public static class RemoveFrontPage {
        public int numbers;
    }

    public static class PopToRoot {
    }
}
