package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.inbound.OCRPicConfigResult;

/**
 * The OCR pictures' upload settings that the backend gives (UploadOcrService): the pause between
 * two uploads, in milliseconds (none until a config came, or when it is not a number).
 */
public final class OcrConfigManager {

    private static final OcrConfigManager INSTANCE = new OcrConfigManager();

    private OCRPicConfigResult config;

    public static OcrConfigManager getInstance() {
        return INSTANCE;
    }

    public void saveConfig(OCRPicConfigResult config) {
        this.config = config;
    }

    public int getIntervalTime() {
        try {
            return config == null || config.getPushInterval() == null ? 0 : Integer.parseInt(config.getPushInterval().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
