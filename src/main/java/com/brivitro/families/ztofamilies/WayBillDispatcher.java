package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sorts the codes of a scanned frame for the inbound page: the waybill codes among them and the
 * light bar codes; it holds the station's express companies (configDao) while the page is open.
 */
public final class WayBillDispatcher {

    private static final WayBillDispatcher INSTANCE = new WayBillDispatcher();

    private static final String LIGHT_CODE = "^[0-9A-Za-z]{1,10}$";

    private BaseInfoConfigDao configDao;

    private WayBillDispatcher() {
    }

    public static WayBillDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(BaseInfoConfigDao configDao) {
        this.configDao = configDao;
    }

    public void release() {
        configDao = null;
    }

    /** The frame's waybill codes, each once. */
    public List<String> filterCodes(List<String> codes, boolean billNoBlackSwitch) {
        LinkedHashSet<String> found = new LinkedHashSet<>();
        for (String code : codes) {
            String trimmed = StringUtils.trimCode(code);
            if (StringUtils.isWayBillCode(trimmed)) {
                found.add(trimmed);
            }
        }
        return new ArrayList<>(found);
    }

    /** Of those, with the bill number switch on, the ones that are not all digits of a phone's length. */
    public List<String> filterCodesStrict(List<String> codes, boolean billNoBlackSwitch) {
        List<String> kept = new ArrayList<>();
        for (String code : codes) {
            if (!billNoBlackSwitch || !code.matches("^\\d{11,12}$")) {
                kept.add(code);
            }
        }
        return kept;
    }

    /** The scanned results whose codes are waybill codes (the older inbound pages' form). */
    public List<ScanResult3> filterResults(List<ScanResult3> results, boolean billNoBlackSwitch) {
        List<ScanResult3> kept = new ArrayList<>();
        for (ScanResult3 result : results) {
            if (StringUtils.isWayBillCode(StringUtils.trimCode(result.getCode()))) {
                kept.add(result);
            }
        }
        return kept;
    }

    /** Of those, with the bill number switch on, the ones whose codes are not all digits of a phone's length. */
    public List<ScanResult3> filterResultsStrict(List<ScanResult3> results, boolean billNoBlackSwitch) {
        List<ScanResult3> kept = new ArrayList<>();
        for (ScanResult3 result : results) {
            if (!billNoBlackSwitch || !result.getCode().matches("^\\d{11,12}$")) {
                kept.add(result);
            }
        }
        return kept;
    }

    /** A light bar's code, scanned to light the shelf of the parcel. */
    public boolean isDirectCode(String code) {
        return isLightCodeValid(code) && !StringUtils.isWayBillCode(code);
    }

    public boolean isValidLightNo(String code) {
        return isLightCodeValid(code);
    }

    public boolean isLightCodeValid(String code) {
        return code != null && code.matches(LIGHT_CODE);
    }
}
