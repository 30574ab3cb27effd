/*
 * Holds one scan configuration entry: a key, an enable flag, and its settings kept as a raw JSON
 * string. The settings are turned into a ConfigBean only when they are read.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class AndroidScanConfigInfoEntity {

    private String key;
    private String config;
    private boolean enable;

    /**
     * Parses the stored JSON string with a new Gson on every call, through the instrumentation
     * wrapper. Each call therefore returns a fresh ConfigBean, and changes made to it are not
     * written back into this entity.
     */
    public ConfigBean getConfig() {
        return NBSGsonInstrumentation.fromJson(new Gson(), config, ConfigBean.class);
    }

    public void setConfig(ConfigBean config) {
    }

    public String getKey() {
        return key;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Target shape for the config JSON. Gson matches field names as written by default, so JSON
     * keys must use the same capitalized names, such as FocusArea.
     */
    public static class ConfigBean {

        private String FocusArea;
        private int FocusDelayMillis;
        private List<String> Formats;

        public String getFocusArea() {
            return FocusArea;
        }

        public int getFocusDelayMillis() {
            return FocusDelayMillis;
        }

        public List<String> getFormats() {
            return Formats;
        }

        public void setFocusArea(String FocusArea) {
            this.FocusArea = FocusArea;
        }

        public void setFocusDelayMillis(int FocusDelayMillis) {
            this.FocusDelayMillis = FocusDelayMillis;
        }

        public void setFormats(List<String> Formats) {
            this.Formats = Formats;
        }
    }
}
