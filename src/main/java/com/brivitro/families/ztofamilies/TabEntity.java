package com.brivitro.families.ztofamilies;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A tab of a tab bar: the tab layout's tab. */
public interface TabEntity extends CustomTabEntity {
}
