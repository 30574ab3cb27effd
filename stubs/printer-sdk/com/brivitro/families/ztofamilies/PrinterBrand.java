package com.brivitro.families.ztofamilies;

/** Stand-in for the printer SDK's list of label-printer makers. */
public enum PrinterBrand {
    ZK, AY, GP, HM, JQ, KM, QR, RT, SPRT, YN, Other
}
