package com.brivitro.families.ztofamilies;

/** A list page inside the complaints screen: it asks its parent to count again. */
public interface ParentCallback {

    void refreshCount();
}
