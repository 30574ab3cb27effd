package com.brivitro.families.ztofamilies;

import android.graphics.Color;

/** What a date and time picker shows: its texts, colour, fields and starting moment. */
public class PickerConfig {

    public String title;
    public String hint;
    public String footer;
    public String subtitle;
    public String placeholder;
    public String titleText = "选择时间";
    public String cancelText = "取消";
    public String confirmButtonText = "确定";
    public int toolbarColor = Color.parseColor("#363BFB");
    public DateTimeType dateTimeType = DateTimeType.ALL;
    public int unit;
    public boolean cancelable = true;
    public DateTimeValue time = new DateTimeValue(System.currentTimeMillis());
    /** The earliest and latest years offered. */
    public int minYear = 2000;
    public int maxYear = 2100;
    /** Whether a wheel goes round from its last value to its first. */
    public boolean loop = true;
    /** The unit shown after each wheel's value ("年", "月", ...); none where empty. */
    public String yearText = "";
    public String monthText = "";
    public String dayText = "";
    public String hourText = "";
    public String minuteText = "";
    /** The wheels' text size in sp; the wheel's own where 0. */
    public int itemTextSize;
}
