package com.brivitro.families.ztofamilies;

import android.view.View;

/** A tap on a floating view. */
public interface FloatingViewClickListener {

    void onClick(View view);
}
