package com.brivitro.families.ztofamilies;

/** Posted when the station's Alipay account has been bound or changed, so that the withdrawal page reloads it. */
public class BindingSuccessEvent {
}
