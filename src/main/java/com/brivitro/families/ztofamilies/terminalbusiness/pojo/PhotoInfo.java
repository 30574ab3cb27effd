/*
 * Describes a photo request with a file name, image quality, maximum width and maximum height, all
 * as strings, and builds instances from JSON text. The one-argument methods parse the whole string
 * as one PhotoInfo or as a list of them. The two-argument versions first open the string as a
 * JSONObject and then parse the value found under the given key. Each parse calls an instrumented
 * wrapper around Gson's fromJson with a new Gson instance.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
@SuppressWarnings("unchecked")
public class PhotoInfo {

    private String fileName;
    private String imageQuality;
    private String maxWidth;
    private String maxHeight;

    public static List<PhotoInfo> arrayPhotoInfoFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<PhotoInfo> element type at runtime,
        // which a plain class literal cannot carry.
        Type listType = new TypeToken<ArrayList<PhotoInfo>>() {}.getType();

        return (List<PhotoInfo>) NBSGsonInstrumentation.fromJson(new Gson(), str, listType);
    }

    public static PhotoInfo objectFromData(String str) {

        return NBSGsonInstrumentation.fromJson(new Gson(), str, PhotoInfo.class);
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageQuality() {
        return imageQuality;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageQuality(String imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }


    public static PhotoInfo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString returns the value under key as text, so a nested object arrives as its
            // JSON text and is then parsed by Gson. A missing key throws JSONException.
            return NBSGsonInstrumentation.fromJson(new Gson(), jsonObject.getString(key), PhotoInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<PhotoInfo> arrayPhotoInfoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<PhotoInfo>>() {}.getType();

            return (List<PhotoInfo>) NBSGsonInstrumentation.fromJson(new Gson(), jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On failure this returns an empty list rather than null, unlike the single-object version
        // above.
        return new ArrayList<>();
    }
}
