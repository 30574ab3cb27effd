package com.brivitro.families.ztofamilies;

/** Stand-in for the printer SDK's list of label-printer models. */
public enum PrinterModel {
    ZhikeXT423, ZhikeZTO588, ZhikeZTO688, ZhikeZTO688B, JiqiangJPL352, Qirui368BT, Qirui380A,
    Qirui380B, Qirui386A, HanyinA320, HanyinA300S, Kuaimai300S, Kuaimai360, JiaboPT381,
    RongdaRPP322, YiniaoP80AL, YiniaoCP80AUB, SprtL31, SprtL36, Unknown
}
