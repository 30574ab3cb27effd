/*
 * Stores ints, longs, booleans and strings in one private SharedPreferences file. Entries are
 * plain typed values or AES-encrypted hex strings, depending on whether the Preferences_Version
 * flag key exists. A single instance is reached through getInstance, which records the application
 * context that the lazily built SharedPreferences and the encryption calls rely on. Construction
 * and updateSharedPreferencesVersion push the stored client value into both encryption classes,
 * because it forms part of their key. updateSharedPreferencesVersion migrates the file: plain
 * values are encrypted with DHEncryptUtil, values in the EncryptUtil format are decrypted and
 * re-encrypted, and flag keys record each finished step.
 */
package com.android.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PreferencesHelper {
    /**
     * Built on first use and then reused, so a later context passed to getInstance does not swap
     * the file.
     */
    private SharedPreferences mSharedPreferences = null;
    /**
     * Static and overwritten on every getInstance call; it must be set before the singleton is
     * built, because the constructor reads preferences through it.
     */
    private static Context mContext;
    private static final String PRENAME = "dh_data";
    private static final String KEY_IMEI = "Phone_IMEI";
    /**
     * Its presence alone switches every getter and setter to encrypted strings; its stored value
     * is never read here.
     */
    private final static String Preferences_Version = "Preferences_Version";
    /**
     * Marks that values are in the DHEncryptUtil format rather than EncryptUtil's.
     */
    private final static String Preferences_Version2 = "Preferences_Version2";

    private final static int VERSION = 2;

    private SharedPreferences getConfig() {
        if (mSharedPreferences == null) {
            mSharedPreferences = mContext.getSharedPreferences(PRENAME,
                                                               Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public static PreferencesHelper getInstance(Context context) {
        // Assigning the context first matters: the first use of Instance below runs the
        // constructor, which calls getConfig on this context.
        mContext = context.getApplicationContext();
        return Instance.preferencesHelper;
    }

    public int getInt(final String key) {
        final SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                String value = sp.getString(key, "");
                Object valueD;
                try {
                    // A failed decryption gives null, and Integer.valueOf(null) throws
                    // NumberFormatException, so both a bad value and a non-number return 0; a
                    // stored "42" returns 42.
                    valueD = Integer.valueOf(DHEncryptUtil.decrypt(mContext, value));
                    return (Integer) valueD;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }

            }
            // Plain mode; a key stored under another type makes getInt throw ClassCastException.
            int value = sp.getInt(key, 0);
            return value;
        }
        return 0;
    }

    public void set(final String key, final int value) {
        final SharedPreferences sp = getConfig();
        // In encrypted mode the int is stored as the hex of its decimal text, e.g. 7 is encrypted
        // from "7".
        if (sp.contains(Preferences_Version)) {
            putData(key, value);

        } else {
            final Editor editorTemptemp = sp.edit();
            editorTemptemp.putInt(key, value);
            editorTemptemp.commit();
        }
    }

    private void putData(final String key, final Object value) {
        final Editor editorTemp = getConfig().edit();
        // A null result from DHEncryptUtil.encrypt removes the key, since putString with a null
        // value acts as remove.
        String valueNew = DHEncryptUtil.encrypt(mContext, value);
        editorTemp.putString(key, valueNew);
        editorTemp.commit();

    }

    public String getString(final String key) {
        final SharedPreferences sp = getConfig();
        String value = "";
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                value = sp.getString(key, "");
                // A null decrypt result gives "".
                Object decrypted = DHEncryptUtil.decrypt(mContext, value);
                value = decrypted == null ? "" : String.valueOf(decrypted);
            } else {
                return sp.getString(key, "");
            }

        }
        return value;
    }

    public void set(final String key, final String values) {
        final SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, values);
        } else {
            final Editor editorTemp = sp.edit();
            editorTemp.putString(key, values);
            editorTemp.commit();
        }
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        final SharedPreferences sp = getConfig();
        Boolean value;
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                String Value_Tmp = sp.getString(key, "");
                // Boolean.valueOf gives true only for "true" in any letter case, so a decryption
                // failure yields false, not defValue.
                value = Boolean.valueOf(DHEncryptUtil.decrypt(mContext, Value_Tmp));
                return value;
            }
            return sp.getBoolean(key, defValue);
        }
        return defValue;
    }

    public void set(final String key, final boolean value) {
        final SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, value);

        } else {
            final Editor editorTemptemp = sp.edit();
            editorTemptemp.putBoolean(key, value);
            editorTemptemp.commit();
        }
    }

    public void set(final String key, final long value) {
        final SharedPreferences sp = getConfig();
        if (sp.contains(Preferences_Version)) {
            putData(key, value);
        } else {
            final Editor editorTemptemp = sp.edit();
            editorTemptemp.putLong(key, value);
            editorTemptemp.commit();
        }
    }

    public boolean contains(String key) {
        return getConfig().contains(key);
    }

    private PreferencesHelper() {
        SharedPreferences sp = getConfig();
        // Falls back to the fixed text when no client value has been saved; both classes get the
        // same text, so their keys agree.
        DHEncryptUtil.setClientMac(sp.getString(KEY_IMEI, "11:22:33:44:55:66"));
        EncryptUtil.setClientMac(sp.getString(KEY_IMEI, "11:22:33:44:55:66"));
    }

    /**
     * Holder class: its field is created when Instance is first used, which happens in getInstance
     * after the context is stored.
     */
    public static class Instance {
        private static PreferencesHelper preferencesHelper = new PreferencesHelper();

        private Instance() {

        }
    }

    /**
     * Read directly because KEY_IMEI is kept in plain text in every mode; getString would pass it
     * through decryption once the flag exists.
     */
    public String getIMEI() {
        SharedPreferences sp = getConfig();
        return sp.getString(KEY_IMEI, "");
    }

    /**
     * The new value becomes part of the AES key only when the constructor or
     * updateSharedPreferencesVersion next pushes it to the encryption classes; after that, values
     * encrypted under the old value no longer decrypt.
     */
    public void setIMEI(final String keyValue) {
        Editor editor = getConfig().edit();
        editor.putString(KEY_IMEI, keyValue);
        editor.commit();
    }

    public long getLong(final String key) {
        final SharedPreferences sp = getConfig();
        if (sp.contains(key)) {
            if (sp.contains(Preferences_Version)) {
                String value = sp.getString(key, "");
                Object valueD;
                try {
                    // Same parse path as getInt: a null or non-numeric decrypt result throws and
                    // yields 0.
                    valueD = Long.valueOf(DHEncryptUtil.decrypt(mContext, value));
                    return (Long) valueD;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }

            } else {
                return sp.getLong(key, 0);
            }

        }
        return 0;
    }

    /*
     * 未加密的数据用DHEncryptUtil加密保存；
     * 用EncryptUtil加密的数据解密后再用DHEncryptUtil重新加密保存
     */
    public void updateSharedPreferencesVersion() {
        SharedPreferences sp = getConfig();
        // Refreshes the key part from the stored client value before any re-encryption, so a value
        // saved with setIMEI takes effect here.
        DHEncryptUtil.setClientMac(sp.getString(KEY_IMEI,
                                                "11:22:33:44:55:66"));
        EncryptUtil.setClientMac(sp.getString(KEY_IMEI, "11:22:33:44:55:66"));
        // First state, no flag, so values are typed: each is converted with String.valueOf and
        // encrypted, e.g. boolean true is stored as the hex of "true".
        if (!sp.contains(Preferences_Version)) {
            Map<String, ?> data = getConfig().getAll();
            Set<String> set = data.keySet();
            Iterator<String> it = set.iterator();
            final Editor editor_data = sp.edit();
            if (!data.isEmpty()) {
                while (it.hasNext()) {
                    String key = it.next();
                    // IMEI 保存原来的格式
                    if (TextUtils.equals(KEY_IMEI, key)) {
                        continue;
                    }
                    Object values = data.get(key);
                    String Value_new = DHEncryptUtil.encrypt(mContext,
                                                             values);
                    editor_data.putString(key, Value_new);
                }
                editor_data.commit();
            }

            // Both flags are written here, so a plain file goes straight to the DHEncryptUtil
            // format and the second branch never runs for it; the flags themselves are stored
            // encrypted, each holding "2".
            putData(Preferences_Version, VERSION);
            //存加密工具key标识位
            putData(Preferences_Version2, VERSION);
        } else {
            // Second state: values were encrypted with EncryptUtil, so every entry other than the
            // IMEI, flag key included, is a string, which the cast below relies on.
            if (!sp.contains(Preferences_Version2)) {
                Map<String, ?> data = getConfig().getAll();
                Set<String> set2 = data.keySet();
                Iterator<String> it2 = set2.iterator();
                final Editor editor_data2 = sp.edit();
                if (!data.isEmpty()) {
                    while (it2.hasNext()) {
                        String key = it2.next();
                        // IMEI 保存原来的格式
                        if (TextUtils.equals(KEY_IMEI, key)) {
                            continue;
                        }
                        Object values = data.get(key);
                        // 用老加密工具解密数据
                        String values2 = EncryptUtil.decrypt(mContext, (String) values);
                        // 将数据重新加密
                        String value_new = DHEncryptUtil.encrypt(mContext, values2);
                        // A value the old key cannot decrypt becomes null, and
                        // DHEncryptUtil.encrypt turns that into the encrypted text "null".
                        editor_data2.putString(key, value_new);
                    }

                    editor_data2.commit();
                }
                // Once this flag exists, later calls skip both branches and do nothing.
                putData(Preferences_Version2, VERSION);
            }

        }
    }

}
