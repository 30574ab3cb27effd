// Stand-in for the SPEEDATA PDA SDK's scan decoder, which no registry serves: there is no scan
// head here, so a scan reads nothing and the callback is never called.
package com.brivitro.families.ztofamilies;

import android.content.Context;

public class mg0 implements ng0 {

    private a callback;
    private String broadcast;

    public mg0(Context context) {
    }

    @Override
    public void 锟斤拷(String broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void 锟斤拷(a callback) {
        this.callback = callback;
    }

    @Override
    public void Һ() {
    }

    @Override
    public void 锟斤拷() {
    }
}
