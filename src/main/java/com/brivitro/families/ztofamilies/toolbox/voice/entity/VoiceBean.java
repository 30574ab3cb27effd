package com.brivitro.families.ztofamilies.toolbox.voice.entity;

import java.util.List;

/** A recognition result as the speech SDK answers it (JSON): its words, and whether it is the last. */
public class VoiceBean {

    public boolean ls;
    public List<WsBean> ws;

    public boolean isLs() {
        return ls;
    }

    public List<WsBean> getWs() {
        return ws;
    }

    /** One word position, with its candidates. */
    public static class WsBean {
        public List<CwBean> cw;

        public List<CwBean> getCw() {
            return cw;
        }

        /** A candidate word. */
        public static class CwBean {
            public String w;

            public String getW() {
                return w;
            }
        }
    }
}
