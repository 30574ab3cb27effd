/*
 * Carries one OCR reading between screens as a Parcelable, and is reused for each new result
 * through reset. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: the strings and scores first, then the four word lists, then the optional box, then the
 * recipient's company, district, city, virtual extension and quality. Word lists go as a count
 * followed by word and probability pairs, and the box as a presence flag followed by eight ints.
 * The source field is not written to the parcel, so a copy read back has a null source.
 */
package com.brivitro.families.ztofamilies;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the OCR scanner read beside the bill code: the recipient's phone (or a virtual number and
 * its text), name and address with the reader's confidence, the words it saw and where the
 * phone lay in the frame. One object is kept per screen and refilled with each result.
 */
public class OcrPhoneTip implements Parcelable {

    /** A word that the reader saw, with its confidence. */
    public static class Word {
        /**
         * Both fields are final, so a Word never changes once the reader has built it.
         */
        private final String word;
        private final float prob;

        public Word(String word, float prob) {
            this.word = word;
            this.prob = prob;
        }

        public String getWord() {
            return word;
        }

        public float getProb() {
            return prob;
        }
    }

    /** The four corners of the phone number in the preview frame. */
    public static class Box {
        /**
         * OcrConfigUtils.getPreset takes the left edge from x1 and x4, the top from y1 and y2, the
         * right from x2 and x3 and the bottom from y3 and y4, so the corners run clockwise from
         * the top-left.
         */
        public int x1;
        public int y1;
        public int x2;
        public int y2;
        public int x3;
        public int y3;
        public int x4;
        public int y4;
    }

    private String phone;
    /**
     * The phone's confidence; getPhoneProb returns this same value.
     */
    private float score;
    private String name;
    private float nameScore;
    private String address;
    private float addressScore;
    private String virtualMobile;
    private String virtualText;
    private String extraText;
    private float extraScore;
    private String resultText;
    private float wordScore;
    private String tipsText;
    private float tipsScore;
    /**
     * Not written to the parcel, so it survives only within the object that the reader filled.
     */
    private Object source;
    private String expressCode;
    private float expressCodeProb;
    private Box box;
    /**
     * The lists start empty rather than null so a new object's getters can be iterated; setters
     * can still store null, which writeWords turns into an empty list.
     */
    private List<Word> nameItems = new ArrayList<>();
    private List<Word> nameCandidates = new ArrayList<>();
    private List<Word> textItems = new ArrayList<>();
    private List<Word> words = new ArrayList<>();

    public OcrPhoneTip() {
    }

    /**
     * Any field added must be read here at the same place it is written in writeToParcel, or every
     * later field is read from the wrong bytes.
     */
    protected OcrPhoneTip(Parcel in) {
        phone = in.readString();
        score = in.readFloat();
        name = in.readString();
        nameScore = in.readFloat();
        address = in.readString();
        addressScore = in.readFloat();
        virtualMobile = in.readString();
        virtualText = in.readString();
        extraText = in.readString();
        extraScore = in.readFloat();
        resultText = in.readString();
        wordScore = in.readFloat();
        tipsText = in.readString();
        tipsScore = in.readFloat();
        expressCode = in.readString();
        expressCodeProb = in.readFloat();
        nameItems = readWords(in);
        nameCandidates = readWords(in);
        textItems = readWords(in);
        words = readWords(in);
        // A flag of 1 means eight corner ints follow; 0 leaves box null and nothing more is read
        // for it.
        if (in.readInt() == 1) {
            box = new Box();
            box.x1 = in.readInt();
            box.y1 = in.readInt();
            box.x2 = in.readInt();
            box.y2 = in.readInt();
            box.x3 = in.readInt();
            box.y3 = in.readInt();
            box.x4 = in.readInt();
            box.y4 = in.readInt();
        }
        // These come after the box in the parcel.
        company = in.readString();
        district = in.readString();
        city = in.readString();
        virtualSubNo = in.readString();
        quality = in.readInt();
    }

    /**
     * A negative count gives an empty list, because the capacity is clamped at 0 and the loop
     * never runs.
     */
    private static List<Word> readWords(Parcel in) {
        int count = in.readInt();
        List<Word> list = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            list.add(new Word(in.readString(), in.readFloat()));
        }
        return list;
    }

    private static void writeWords(Parcel dest, List<Word> list) {
        // A null list is written as a count of 0, so reading back gives an empty list rather than
        // null.
        dest.writeInt(list == null ? 0 : list.size());
        if (list != null) {
            for (Word word : list) {
                dest.writeString(word.word);
                dest.writeFloat(word.prob);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeFloat(score);
        dest.writeString(name);
        dest.writeFloat(nameScore);
        dest.writeString(address);
        dest.writeFloat(addressScore);
        dest.writeString(virtualMobile);
        dest.writeString(virtualText);
        dest.writeString(extraText);
        dest.writeFloat(extraScore);
        dest.writeString(resultText);
        dest.writeFloat(wordScore);
        dest.writeString(tipsText);
        dest.writeFloat(tipsScore);
        dest.writeString(expressCode);
        dest.writeFloat(expressCodeProb);
        writeWords(dest, nameItems);
        writeWords(dest, nameCandidates);
        writeWords(dest, textItems);
        writeWords(dest, words);
        // The flag written here is what the reading constructor checks before it reads the
        // corners.
        dest.writeInt(box == null ? 0 : 1);
        if (box != null) {
            dest.writeInt(box.x1);
            dest.writeInt(box.y1);
            dest.writeInt(box.x2);
            dest.writeInt(box.y2);
            dest.writeInt(box.x3);
            dest.writeInt(box.y3);
            dest.writeInt(box.x4);
            dest.writeInt(box.y4);
        }
        dest.writeString(company);
        dest.writeString(district);
        dest.writeString(city);
        dest.writeString(virtualSubNo);
        dest.writeInt(quality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild objects, and arrays of them, from a
     * parcel.
     */
    public static final Creator<OcrPhoneTip> CREATOR = new Creator<OcrPhoneTip>() {
        @Override
        public OcrPhoneTip createFromParcel(Parcel in) {
            return new OcrPhoneTip(in);
        }

        @Override
        public OcrPhoneTip[] newArray(int size) {
            return new OcrPhoneTip[size];
        }
    };

    /** Forgets everything read, for the next result. */
    public void reset() {
        // Clears every field, source and the recipient fields included, so nothing of the last
        // label leaks into the next result.
        phone = null;
        score = 0;
        name = null;
        nameScore = 0;
        address = null;
        addressScore = 0;
        virtualMobile = null;
        virtualText = null;
        extraText = null;
        extraScore = 0;
        resultText = null;
        wordScore = 0;
        tipsText = null;
        tipsScore = 0;
        source = null;
        expressCode = null;
        expressCodeProb = 0;
        box = null;
        // New list instances are made rather than the old ones being cleared, so a list a caller
        // got earlier keeps its contents.
        nameItems = new ArrayList<>();
        nameCandidates = new ArrayList<>();
        textItems = new ArrayList<>();
        words = new ArrayList<>();
        company = null;
        district = null;
        city = null;
        virtualSubNo = null;
        quality = 0;
    }

    /**
     * Same as reset.
     */
    public void clear() {
        reset();
    }

    /** The phone as a scanner without OCR (a PDA) read it, shown as the result. */
    public void setText(String text) {
        // Fills the phone and the result text with the same text; the scores stay as they were.
        phone = text;
        resultText = text;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNameScore() {
        return nameScore;
    }

    public void setNameScore(float nameScore) {
        this.nameScore = nameScore;
    }

    public List<Word> getNameItems() {
        return nameItems;
    }

    public void setNameItems(List<Word> nameItems) {
        this.nameItems = nameItems;
    }

    public List<Word> getNameCandidates() {
        return nameCandidates;
    }

    public void setNameCandidates(List<Word> nameCandidates) {
        this.nameCandidates = nameCandidates;
    }

    public List<Word> getTextItems() {
        return textItems;
    }

    public List<Word> getWords() {
        return words;
    }

    public Box getBox() {
        return box;
    }

    public void setBox(Box box) {
        this.box = box;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public float getExtraScore() {
        return extraScore;
    }

    public void setExtraScore(float extraScore) {
        this.extraScore = extraScore;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public String getVirtualText() {
        return virtualText;
    }

    public void setVirtualText(String virtualText) {
        this.virtualText = virtualText;
    }

    public String getResultText() {
        return resultText;
    }

    public float getWordScore() {
        return wordScore;
    }

    public String getTipsText() {
        return tipsText;
    }

    public float getTipsScore() {
        return tipsScore;
    }

    /** Where the reading came from, as the reader reported it. */
    public Object getSource() {
        return source;
    }

    /** The phone as the reader saw it, and its confidence. */
    public String getPhoneText() {
        // getPhone, getPhoneText and getRecipientPhone all return the same phone field.
        return phone;
    }

    public float getPhoneProb() {
        return score;
    }

    /** The express company that the reader recognised on the label, and its confidence. */
    public String getExpressCode() {
        return expressCode;
    }

    public float getExpressCodeProb() {
        return expressCodeProb;
    }

    public String getRecipientPhone() {
        return phone;
    }

    public String getRecipientName() {
        return name;
    }

    /**
     * The float score is widened to double here; the value is unchanged.
     */
    public double getRecipientNameScore() {
        return nameScore;
    }

    public String getRecipientAddress() {
        return address;
    }

    public double getRecipientAddressScore() {
        return addressScore;
    }

    public String getVirtualNumber() {
        return virtualMobile;
    }

    /** The last four digits of the phone, or "" without one. */
    public String getEndOfMobileNumber() {
        // "13812345678" gives "5678"; a phone shorter than four characters, such as "123", gives
        // "".
        return phone == null || phone.length() < 4 ? "" : phone.substring(phone.length() - 4);
    }

    /** What the inbound page keeps of the first read of a label: the recipient's company, district, city and address, the virtual number's extension and the picture's quality. */
    private String company;
    private String district;
    private String city;
    private String virtualSubNo;
    private int quality;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVirtualSubNo() {
        return virtualSubNo;
    }

    public void setVirtualSubNo(String virtualSubNo) {
        this.virtualSubNo = virtualSubNo;
    }

    /**
     * Zero after reset or on a new object, until setQuality is called.
     */
    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getCompany() {
        return company;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }
}
