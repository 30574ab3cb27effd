package com.evrovel.hardware.util;

/**
 * 时间对象
 */
public class Time {
    private int month;
    private int day;
    private int hours;
    private int minutes;
    private int seconds;
    private int year;

    public Time(int year, int month, int day, int hours, int minutes, int seconds)
    {
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getHours() {
        return hours;
    }

    public int getM() {
        return minutes;
    }

    public int getMonth() {
        return month;
    }

    public int getS() {
        return seconds;
    }

    public int getYear() {return year;}

    @Override
    public String toString()
    {
        return year + "-" + month + "-" + day + " " + hours + ":" + minutes + ":" + seconds;
    }
}
