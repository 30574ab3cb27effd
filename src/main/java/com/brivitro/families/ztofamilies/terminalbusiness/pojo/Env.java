package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

/**
 * The terminal web app's addresses: the page shown when the environment switch was opened, and the
 * preset environments that it offers.
 */
public class Env {

    public static String webUrl = "";
    public static String webUrlTest = "https://test.terminal.example";
    public static String webUrlFat2 = "https://fat2.terminal.example";
    public static String webUrlDev = "https://dev.terminal.example";
}
