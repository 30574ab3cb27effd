package com.brivitro.families.ztofamilies;

/** A screen's presenter. */
public interface Presenter {
}
