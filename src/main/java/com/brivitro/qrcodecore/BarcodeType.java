package com.brivitro.qrcodecore;

/**
 * 解码类型
 */
public enum BarcodeType {
    /**
     * Values are declared in a fixed order, so inserting one shifts every later ordinal().
     */
    ALL, // 支持全部类型
    ONE_DIMENSION, // 支持全部一维码
    TWO_DIMENSION, // 支持全部二维码
    ONLY_QR_CODE, // 只支持 QRCode
    ONLY_CODE_128,// 只支持 CODE_128
    ONLY_EAN_13,// 只支持 EAN_13
    HIGH_FREQUENCY,// 支持高频的：二维码、Data Matrix、Aztec（紧缩矩阵码）
    CUSTOM// 自定义
}
