/*
 * Models one recognised recipient of an inbound waybill: phone and name in plain or encrypted
 * form, plus flags, scores and candidate names. getName and getPhone decrypt the encrypted copy
 * when it is present and fall back to the plain value. When mobileChannel is one of the three
 * collision codes, several names may apply: getMultiNamesString joins them for display, and
 * getOnlyOneNameFromMultiNames picks one, preferring sameName, then the list from
 * setAfterModifiedNames, then recommendedNameList. setAfterModifiedNames clears
 * recommendedNameList, so it must run after any setRecommendedNameList call it is meant to
 * override.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AesUtil;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipientModel {
    /**
     * These three codes are the members of mobileChannelFromCollision. Both constructors list them
     * as literals, so adding a code means changing all three places.
     */
    public static final int MOBILE_CHANNEL_FROM_FOUR_STARTS = 12;
    public static final int MOBILE_CHANNEL_FROM_FOUR_STARTS_BY_RN = 20;
    public static final int MOBILE_CHANNEL_FROM_LAST_FOUR = 19;
    private String address;
    private List<ModifyMultipleNameBean> afterModifiedNameList;
    /**
     * Cached slash-joined display string built by setAfterModifiedNames; it is null until that
     * method runs.
     */
    private StringBuilder afterModifiedNames;
    private int channel;
    private int complaints;
    private boolean enableModifyMobile;
    private String encryptName;
    private String encryptPhone;
    private boolean frontThreeAndLastFourMobile;
    private int isSecretWaybill;
    /** 1 when the station blacklisted the recipient, with its remark. */
    private int black_flag;
    private String blackRemarks;
    /** How the phone shows in a row: 1 and 2 are the formatter's masked types. */
    private int select_flag;
    private int localMatchType;
    private int mobileChannel;
    private Set<Integer> mobileChannelFromCollision;
    private String name;
    private String nameChannel;
    private String nameId;
    private int newUser;
    private int ocrRequestNewUser;
    private String phone;
    private int platform;
    private String receiverDesc;
    private List<OcrRecogWordProb> recipientPhoneChars;
    private List<RecipientNameInfo> recommendedNameList;
    private String sameName;
    private float score;
    private int send;
    private int source;
    private TipsInfo tipsInfo;
    private String virtualMobile;
    private int waybillType;

    /**
     * Fields that default to -1 read -1 rather than Java's 0 until set, while mobileChannel stays
     * 0, which is not a collision code.
     */
    public RecipientModel() {
        this.mobileChannelFromCollision = new HashSet<>(Arrays.asList(new Integer[]{12, 19, 20}));
        this.newUser = -1;
        this.complaints = -1;
        this.send = -1;
        this.localMatchType = -1;
        this.channel = -1;
        this.waybillType = -1;
        this.enableModifyMobile = true;
        this.frontThreeAndLastFourMobile = false;
        this.ocrRequestNewUser = 0;
        this.score = 0.0f;
    }

    /**
     * Compares name with each recommended name after decryption and returns that plaintext name on
     * the first match. It returns null when the list is null or empty or has no match. name must
     * not be null, because name.equals is called on it.
     */
    public String containsSameName(String name) {
        List<RecipientNameInfo> list = this.recommendedNameList;
        if (list != null && !list.isEmpty()) {
            for (RecipientNameInfo info : this.recommendedNameList) {
                if (name.equals(info.getPlaintextName())) {
                    return info.getPlaintextName();
                }
            }
        }
        return null;
    }

    public String getAddress() {
        return this.address;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getComplaints() {
        return this.complaints;
    }

    public String getEncryptName() {
        return this.encryptName;
    }

    public String getEncryptPhone() {
        return this.encryptPhone;
    }

    public int getIsSecretWaybill() {
        return this.isSecretWaybill;
    }

    public int getLocalMatchType() {
        return this.localMatchType;
    }

    public int getMobileChannel() {
        return this.mobileChannel;
    }

    /**
     * Outside the collision codes this wraps getName, turning null into an empty string. Otherwise
     * a non-empty afterModifiedNames is returned itself rather than a copy, so appending to the
     * result changes later results. Failing that, the recommended plaintext names are joined with
     * slashes: A, B and C give A/B/C. A null recommended list falls back to the plain name, but an
     * empty non-null list gives an empty builder.
     */
    public StringBuilder getMultiNamesString() {
        String plainName = getName();
        if (!isFromCollision()) {
            return new StringBuilder(plainName == null ? "" : plainName);
        } else if (!TextUtils.isEmpty(this.afterModifiedNames)) {
            return this.afterModifiedNames;
        } else {
            StringBuilder sb = new StringBuilder();
            List<RecipientNameInfo> list = this.recommendedNameList;
            if (list == null) {
                return sb.append(plainName == null ? "" : plainName);
            }
            for (int i = 0; i < this.recommendedNameList.size(); i++) {
                sb.append(this.recommendedNameList.get(i).getPlaintextName());
                if (i < this.recommendedNameList.size() - 1) {
                    sb.append("/");
                }
            }
            return sb;
        }
    }

    /**
     * A non-empty encryptName is decrypted first. Any exception from AesUtil.decrypt falls back to
     * name, so bad ciphertext still returns the plain value, which may be null.
     */
    public String getName() {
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

    public String getNameChannel() {
        return this.nameChannel;
    }

    public String getNameId() {
        return this.nameId;
    }

    public int getNewUser() {
        return this.newUser;
    }

    public int getOcrRequestNewUser() {
        return this.ocrRequestNewUser;
    }

    /**
     * Besides returning a name, this overwrites nameId and nameChannel with those of the chosen
     * first entry, so read getNameId and getNameChannel only after calling it. A non-empty
     * sameName wins and leaves them unchanged. The first afterModifiedNameList entry is taken
     * whether or not it was added or modified.
     */
    public String getOnlyOneNameFromMultiNames() {
        if (!isFromCollision()) {
            return getName();
        }
        String matchedName = this.sameName;
        if (matchedName != null && !matchedName.isEmpty()) {
            return this.sameName;
        }
        List<ModifyMultipleNameBean> modifiedNames = this.afterModifiedNameList;
        if (modifiedNames != null && !modifiedNames.isEmpty()) {
            ModifyMultipleNameBean modifyMultipleNameBean = this.afterModifiedNameList.get(0);
            this.nameId = modifyMultipleNameBean.getNameId();
            this.nameChannel = modifyMultipleNameBean.getNameChannel();
            return modifyMultipleNameBean.getName();
        }
        List<RecipientNameInfo> recommendedNames = this.recommendedNameList;
        // With no recommended names, the single plain or decrypted name is returned even on a
        // collision code.
        if (recommendedNames == null || recommendedNames.isEmpty()) {
            return getName();
        }
        RecipientNameInfo recipientNameInfo = this.recommendedNameList.get(0);
        this.nameId = recipientNameInfo.getNameId();
        this.nameChannel = recipientNameInfo.getNameChannel();
        return recipientNameInfo.getPlaintextName();
    }

    /**
     * Works like getName: a non-empty encryptPhone is decrypted, and any decryption failure
     * returns the plain phone instead.
     */
    public String getPhone() {
        if (!TextUtils.isEmpty(this.encryptPhone)) {
            try {
                return AesUtil.decrypt(this.encryptPhone, "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                return this.phone;
            }
        } else {
            return this.phone;
        }
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getReceiverDesc() {
        return this.receiverDesc;
    }

    public List<OcrRecogWordProb> getRecipientPhoneChars() {
        return this.recipientPhoneChars;
    }

    public List<RecipientNameInfo> getRecommendedNameList() {
        return this.recommendedNameList;
    }

    public String getSameName() {
        return this.sameName;
    }

    public float getScore() {
        return this.score;
    }

    public int getSend() {
        return this.send;
    }

    public int getSource() {
        return this.source;
    }

    public TipsInfo getTipsInfo() {
        return this.tipsInfo;
    }

    public String getVirtualMobile() {
        return this.virtualMobile;
    }

    public int getWaybillType() {
        return this.waybillType;
    }

    public boolean isEnableModifyMobile() {
        return this.enableModifyMobile;
    }

    /**
     * Tests mobileChannel, not channel: a mobileChannel of 19 gives true, and the default of 0
     * gives false.
     */
    public boolean isFromCollision() {
        return this.mobileChannelFromCollision.contains(Integer.valueOf(this.mobileChannel));
    }

    public boolean isFrontThreeAndLastFourMobile() {
        return this.frontThreeAndLastFourMobile;
    }

    public boolean isMatchName() {
        String matchedName = this.sameName;
        return matchedName != null && !matchedName.isEmpty();
    }

    /**
     * Needs both isSecretWaybill equal to 1 and a non-empty virtualMobile; either one alone gives
     * false.
     */
    public boolean isVirtual() {
        return this.isSecretWaybill == 1 && !TextUtils.isEmpty(this.virtualMobile);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Clears recommendedNameList, then rebuilds afterModifiedNames from only the entries whose
     * isAddOrModified is true, putting a slash only between appended names. For X added, Y
     * unchanged and Z modified, the string is X/Z. If no entry qualifies, the builder stays empty
     * and getMultiNamesString falls back to the plain name. A null list throws
     * NullPointerException after recommendedNameList has already been cleared.
     */
    public void setAfterModifiedNames(List<ModifyMultipleNameBean> list) {
        this.recommendedNameList = null;
        this.afterModifiedNameList = list;
        this.afterModifiedNames = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ModifyMultipleNameBean modifyMultipleNameBean = list.get(i);
            if (modifyMultipleNameBean.isAddOrModified()) {
                if (this.afterModifiedNames.length() > 0) {
                    this.afterModifiedNames.append("/");
                }
                this.afterModifiedNames.append(modifyMultipleNameBean.getName());
            }
        }
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setComplaints(int complaints) {
        this.complaints = complaints;
    }

    public void setEnableModifyMobile(boolean enableModifyMobile) {
        this.enableModifyMobile = enableModifyMobile;
    }

    public void setEncryptName(String encryptName) {
        this.encryptName = encryptName;
    }

    public void setEncryptPhone(String encryptPhone) {
        this.encryptPhone = encryptPhone;
    }

    public void setFrontThreeAndLastFourMobile(boolean frontThreeAndLastFourMobile) {
        this.frontThreeAndLastFourMobile = frontThreeAndLastFourMobile;
    }

    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    /**
     * Writes the same isSecretWaybill field as setIsSecretWaybill, so either setter affects
     * isVirtual.
     */
    public void setIsSecretWaybillreceiveType(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public void setLocalMatchType(int localMatchType) {
        this.localMatchType = localMatchType;
    }

    public void setMobileChannel(int mobileChannel) {
        this.mobileChannel = mobileChannel;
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

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public void setOcrRequestNewUser(int ocrRequestNewUser) {
        this.ocrRequestNewUser = ocrRequestNewUser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setReceiverDesc(String receiverDesc) {
        this.receiverDesc = receiverDesc;
    }

    public void setRecipientPhoneChars(List<OcrRecogWordProb> recipientPhoneChars) {
        this.recipientPhoneChars = recipientPhoneChars;
    }

    public void setRecommendedNameList(List<RecipientNameInfo> recommendedNameList) {
        this.recommendedNameList = recommendedNameList;
    }

    public void setSameName(String sameName) {
        this.sameName = sameName;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTipsInfo(TipsInfo tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * Repeats every default from the no-argument constructor, then overwrites phone, channel,
     * mobileChannel and waybillType, so the two default lists must be kept in step. The phone is
     * stored in plain form, and getPhone returns it unless encryptPhone is set later.
     */
    public RecipientModel(String phone, int channel, int mobileChannel, int waybillType) {
        this.mobileChannelFromCollision = new HashSet<>(Arrays.asList(new Integer[]{12, 19, 20}));
        this.newUser = -1;
        this.complaints = -1;
        this.send = -1;
        this.localMatchType = -1;
        this.channel = -1;
        this.waybillType = -1;
        this.enableModifyMobile = true;
        this.frontThreeAndLastFourMobile = false;
        this.ocrRequestNewUser = 0;
        this.score = 0.0f;
        this.phone = phone;
        this.channel = channel;
        this.mobileChannel = mobileChannel;
        this.waybillType = waybillType;
    }

    /** Numbers like this recipient's that the backend knows, for the operator to check. */
    private List<String> similarMobiles;

    public List<String> getSimilarMobiles() {
        return similarMobiles;
    }

    public int getBlack_flag() {
        return black_flag;
    }

    public String getBlackRemarks() {
        return blackRemarks;
    }

    public int getSelect_flag() {
        return select_flag;
    }
}
