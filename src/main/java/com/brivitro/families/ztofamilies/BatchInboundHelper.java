/*
 * Turns the waybill input box's contents into BatchInboundEntity rows, fills in the courier
 * partner chosen for each express company, and saves the phone input style of each company. One
 * instance is shared through getInstance. It holds the application context that savePhoneStyles
 * hands to InboundSettings. createEntity and applyChanges work only on the rows they are given,
 * while savePhoneStyles writes the whole style map on each call.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Makes the batch inbound's rows from the input box, and keeps its per-company phone styles. */
public final class BatchInboundHelper {

    private static BatchInboundHelper instance;

    private final Context context;

    private BatchInboundHelper(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls at once still build one instance. Keeping the
     * application context instead of the caller's stops the singleton from holding on to an
     * activity; later calls ignore their context.
     */
    public static synchronized BatchInboundHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BatchInboundHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** A waiting row of what the input box holds: the bill, its company, take code and recipient. */
    public BatchInboundEntity createEntity(WayBillInfo info, int mode, int customerFlag, long scanTime, String picPath) {
        BatchInboundEntity entity = new BatchInboundEntity();
        entity.setBillCode(info.getWayBillCode());
        // A missing company code, and a missing phone at the recipient's mobile, become empty
        // strings. The other fields are copied as they are, nulls included.
        entity.setExpressComapnyCode(info.getEcCode() == null ? "" : info.getEcCode());
        entity.setEcName(info.getEcName());
        entity.setEcLogoUrl(info.getLogoUrl());
        entity.setTakeCode(WayBillUtils.buildTakeCode(info.getShelfNo(), info.getTakeCode(), info.getWayBillCode(),
                info.getPhoneNum(), mode));
        entity.setReceiveManMobile(info.getPhoneNum() == null ? "" : info.getPhoneNum());
        entity.setReceiveMan(info.getCustomerName());
        entity.setMobileChannel(info.getPhoneNumInputChannel());
        entity.setChannel(customerFlag);
        entity.setWaybillType(info.getWayBillType());
        entity.setIsNewUser(info.newUserTag);
        entity.setIsComplaint(info.complainedTag);
        entity.setIsDelivery(info.deliveryTag);
        entity.setLightNo(info.getLightNo());
        entity.setTaobao_type(info.taobaoType);
        entity.setVirtualMobile(info.virtualMobile);
        entity.setWbPicPath(picPath);
        entity.setDepotCode(BackendCalls.depotCode());
        // A scanTime of 0 or below is replaced by the current time, so every row gets a scan date
        // in yyyy-MM-dd HH:mm:ss form.
        entity.setScanDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(scanTime > 0 ? scanTime : System.currentTimeMillis())));
        return entity;
    }

    /** The rows with the partner chosen for their company (a salesman or site; none when settled offline). */
    public List<BatchInboundEntity> applyChanges(List<BatchInboundEntity> rows, List<ItemChange> changes) {
        // Only the list is copied: the entities are the same objects, so the rows passed in are
        // changed as well.
        List<BatchInboundEntity> result = new ArrayList<>(rows);
        for (ItemChange change : changes) {
            // The not-chosen partner code means the parcel is settled offline, so the three
            // courier fields are cleared to null. Changes run in order, so a later change for the
            // same company overwrites an earlier one. A change with a null company code matches no
            // row.
            boolean offline = SettlementPartnerResult.SettlementPartner.PARTNER_CODE_NOT_CHOOSE.equals(change.getExpressCode());
            for (BatchInboundEntity row : result) {
                if (change.getCompanyCode() != null && change.getCompanyCode().equals(row.getExpressComapnyCode())) {
                    row.setCourierCode(offline ? null : change.getExpressCode());
                    row.setCourierName(offline ? null : change.getExpressName());
                    row.setCourierExpCompanyCode(offline ? null : change.getExpressCompanyCode());
                }
            }
        }
        return result;
    }

    /** Keeps the phone input style now in use for the input box's company. */
    public void savePhoneStyles(WayBillEditView editView, ArrayMap<String, Integer> styles) {
        if (editView == null || styles == null) {
            return;
        }
        WayBillInfo info = editView.getWayBillInfo();
        // With no company code nothing is added, but the map is still saved as it stands.
        if (!StringUtils.isEmpty(info.getEcCode())) {
            styles.put(info.getEcCode(), info.getPhoneInputStyle());
        }
        InboundSettings.getInstance(context).savePhoneInputStyles(styles);
    }
}
