package com.brivitro.framework.zmas.window.api.request;

/**
 * ZMDatePicker.show's parameters: the date format (SimpleDateFormat's pattern, which also tells
 * whether the time is picked), the earliest and latest dates and the one first shown, as
 * timestamps in milliseconds (0: none).
 */
public class ZMASDatePickerBean {
    public String format;
    public long mintimestamp;
    public long maxtimestamp;
    public long selecttimestamp;
}
