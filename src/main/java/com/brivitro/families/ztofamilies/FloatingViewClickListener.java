package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.main.view.widget.floatingview.FloatingMagnetView;

/** A tap on a floating view. */
public interface FloatingViewClickListener {

    void onClick(FloatingMagnetView magnetView);
}
