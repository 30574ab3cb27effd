package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The base-info configuration that the app keeps on the device, one JSON list a type in the
 * "base_info_config" preferences: the express companies (code, name and logo), the area tree and
 * the SMS bill categories. Lookups of a code that is not kept give the code as its name and no logo.
 * No base-info sync in the app keeps the area tree or the bill categories, so while none is kept the
 * app's own are read ({@code res/raw/area.json}: a few provinces, cities and districts;
 * {@code res/raw/sms_bill_category.json}: all, the recharges and the SMS spent, by the types that
 * the bill's entries carry).
 */
public class BaseInfoConfigDao implements CompanyLogoResolver {

    public static final String PREFERENCES = "base_info_config";
    public static final String EXPRESS_COMPANY = "EXPRESS_COMPANY";
    public static final String AREA = "AREA";
    public static final String SMS_BILL_CATEGORY = "SMS_BILL_CATEGORY";

    private static final Gson GSON = new Gson();

    @Inject
    public BaseInfoConfigDao() {
    }

    private static <T> List<T> read(String type, Type listType) {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return new ArrayList<>();
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String json = preferences.getString(type, null);
        int shipped = AREA.equals(type) ? R.raw.area : SMS_BILL_CATEGORY.equals(type) ? R.raw.sms_bill_category : 0;
        if (TextUtils.isEmpty(json) && shipped == 0) {
            return new ArrayList<>();
        }
        try (Reader reader = TextUtils.isEmpty(json)
                ? new InputStreamReader(context.getResources().openRawResource(shipped), StandardCharsets.UTF_8)
                : new StringReader(json)) {
            List<T> list = GSON.fromJson(reader, listType);
            return list == null ? new ArrayList<>() : list;
        } catch (IOException | JsonParseException e) {
            return new ArrayList<>();
        }
    }

    private static BaseInfoConfigEntity company(String code) {
        if (code == null) {
            return null;
        }
        List<BaseInfoConfigEntity> companies = read(EXPRESS_COMPANY, new TypeToken<List<BaseInfoConfigEntity>>() { }.getType());
        for (BaseInfoConfigEntity company : companies) {
            if (code.equals(company.getCode())) {
                return company;
            }
        }
        return null;
    }

    /** The express companies kept. */
    public List<BaseInfoConfigEntity> getExpressCompanies() {
        return read(EXPRESS_COMPANY, new TypeToken<List<BaseInfoConfigEntity>>() { }.getType());
    }

    /** The company's name, or its code when it is not kept. */
    public String getCompanyName(String code) {
        BaseInfoConfigEntity company = company(code);
        return company != null && !TextUtils.isEmpty(company.getName()) ? company.getName() : code;
    }

    public String getExpressName(String code) {
        return getCompanyName(code);
    }

    /** The address of the company's logo, or null when it is not kept. */
    public String getCompanyLogo(String code) {
        BaseInfoConfigEntity company = company(code);
        return company == null ? null : company.getResource();
    }

    public String getExpressLogo(String code) {
        return getCompanyLogo(code);
    }

    @Override
    public String resolve(String companyCode) {
        return getCompanyLogo(companyCode);
    }

    public String getLogo(String code) {
        return getCompanyLogo(code);
    }

    public String getLogoUrl(String code) {
        return getCompanyLogo(code);
    }

    public String getCompanyLogoUrl(String code) {
        return getCompanyLogo(code);
    }

    public String findResource(String code) {
        return getCompanyLogo(code);
    }

    public String resolveUrl(String code) {
        return getCompanyLogo(code);
    }

    /** Every province, city and district, linked by parent id. */
    public List<AreaEntity> getAllAreas() {
        return read(AREA, new TypeToken<List<AreaEntity>>() { }.getType());
    }

    public List<AreaEntity> getAreas() {
        return getAllAreas();
    }

    public List<AreaEntity> queryAllAreas() {
        return getAllAreas();
    }

    /** The SMS bill categories, or null while none is read (the bill then keeps its "all" entry). */
    public List<BillCategory> queryCategories() {
        List<BillCategory> categories = read(SMS_BILL_CATEGORY, new TypeToken<List<BillCategory>>() { }.getType());
        return categories.isEmpty() ? null : categories;
    }
}
