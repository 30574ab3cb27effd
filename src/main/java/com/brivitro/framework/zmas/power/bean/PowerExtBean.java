/*
 * Carries a nested Detail object and a history string, both public and null until set.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

/**
 * <p>能量数据bean</p>
 */
@Keep
public class PowerExtBean {

    public static class Detail {}

    public Detail info;

    public String history;

}
