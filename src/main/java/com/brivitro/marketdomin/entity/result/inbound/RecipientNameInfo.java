/*
 * Describes one candidate name for a recipient: an optional encrypted form, an id, a channel, a
 * name type, a modify type and a sort score. getPlaintextName decrypts encryptName when it is
 * present and falls back to the plain name. RecipientModel uses it to build and compare its
 * multi-name strings.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AesUtil;

public class RecipientNameInfo {
    public static final int NAME_MODIFY_TYPE_ADD = 0;
    public static final int NAME_MODIFY_TYPE_DELETE = 1;
    public static final int NAME_MODIFY_TYPE_EDIT = 2;
    public static final int NAME_TYPE_FROM_HISTORY = 1;
    private String encryptName;
    private String name;
    private String nameChannel;
    private String nameId;
    private Integer nameType;
    private float scoreForSorted = 0.0f;
    private Integer type;

    /**
     * Unboxes nameType, so nameType must be set before this is called, because a null value throws
     * NullPointerException. Only a value of 1, NAME_TYPE_FROM_HISTORY, gives true.
     */
    public boolean fromHistoryStorage() {
        return 1 == this.nameType.intValue();
    }

    public String getEncryptName() {
        return this.encryptName;
    }

    public String getName() {
        return this.name;
    }

    public String getNameChannel() {
        return this.nameChannel;
    }

    public String getNameId() {
        return this.nameId;
    }

    public Integer getNameType() {
        return this.nameType;
    }

    /**
     * A null or empty encryptName skips decryption. Any exception from AesUtil.decrypt is
     * swallowed and the plain name is returned, so the result may be null.
     */
    public String getPlaintextName() {
        if (!TextUtils.isEmpty(this.encryptName)) {
            try {
                return AesUtil.decrypt(this.encryptName, "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                return this.name;
            }
        } else {
            return this.name;
        }
    }

    public float getScoreForSorted() {
        return this.scoreForSorted;
    }

    public Integer getType() {
        return this.type;
    }

    public void setEncryptName(String encryptName) {
        this.encryptName = encryptName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameChannel(String nameChannel) {
        this.nameChannel = nameChannel;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setNameType(Integer nameType) {
        this.nameType = nameType;
    }

    public void setScoreForSorted(float scoreForSorted) {
        this.scoreForSorted = scoreForSorted;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
