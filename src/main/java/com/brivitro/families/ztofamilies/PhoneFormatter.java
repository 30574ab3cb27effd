package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.brivitro.marketdomin.entity.request.wb.inbound.BatchInboundCheckBalanceRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows a phone number in the colour of where it came from: the customer list (sources 1 and 2)
 * or text recognition (source 10); a number typed by hand stays plain.
 */
public class PhoneFormatter {

    public final Context context;

    public PhoneFormatter(Context context) {
        this.context = context;
    }

    public static PhoneFormatter getInstance(Context context) {
        return new PhoneFormatter(context);
    }

    public static PhoneFormatter with(Context context) {
        return getInstance(context);
    }

    /** The waybills added that the list does not hold yet (by bill and express code). */
    public List<WaybillInfoBean> merge(List<WaybillInfoBean> added, List<WaybillInfoBean> listed) {
        List<WaybillInfoBean> fresh = new ArrayList<>();
        if (added == null) {
            return fresh;
        }
        for (WaybillInfoBean waybill : added) {
            boolean held = false;
            for (WaybillInfoBean row : listed) {
                held |= Objects.equals(waybill.getBillCode(), row.getBillCode()) && Objects.equals(waybill.getExpressCode(), row.getExpressCode());
            }
            if (!held) {
                fresh.add(waybill);
            }
        }
        return fresh;
    }

    public static PhoneFormatter getHelper(Context context) {
        return getInstance(context);
    }

    /**
     * The salesmen chosen for the batch's companies, with their parcels, for the balance check; null
     * when a company that has partners has none chosen (no partner, or settled offline, is no
     * salesman to check).
     */
    public List<BatchInboundCheckBalanceRequ.CourierCheckBalanceBean> toCourierBalanceList(List<ClassifyItem> rows) {
        List<BatchInboundCheckBalanceRequ.CourierCheckBalanceBean> list = new java.util.ArrayList<>();
        for (ClassifyItem row : rows) {
            if (row.getPartnerType() == SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_SALESMAN) {
                BatchInboundCheckBalanceRequ.CourierCheckBalanceBean bean = new BatchInboundCheckBalanceRequ.CourierCheckBalanceBean();
                bean.setCourierCode(row.getExpressCode());
                bean.setCourierExpComCode(row.getCompanyCode());
                bean.setCourierName(row.getExpressName());
                bean.setExpressCount((int) row.getTotalCount());
                list.add(bean);
            } else if (StringUtils.isEmpty(row.getExpressCode())
                    && row.getType() != SettlementPartnerResult.SettlementPartner.PARTNER_TYPE_NONE) {
                return null;
            }
        }
        return list;
    }

    public SpannableString format(String phone, int source) {
        SpannableString text = new SpannableString(phone == null ? "" : phone);
        int color;
        if (source == 1 || source == 2) {
            color = R.color.phone_from_customer;
        } else if (source == 10) {
            color = R.color.phone_from_ocr;
        } else {
            return text;
        }
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Of the parcels that one bill code found, the one of the chosen company (null for none). */
    public WaybillInfoBean filterByCompany(List<WaybillInfoBean> beans, BaseInfoConfigEntity company) {
        for (WaybillInfoBean bean : beans) {
            if (company.getCode() != null && company.getCode().equals(bean.getExpressCode())) {
                return matchCompany(java.util.Collections.singletonList(company), bean);
            }
        }
        return null;
    }

    /** The companies (of those kept) that the parcels found belong to, to choose from. */
    public List<BaseInfoConfigEntity> getCompanyConfigs(List<WaybillInfoBean> beans, List<BaseInfoConfigEntity> configs) {
        List<BaseInfoConfigEntity> found = new java.util.ArrayList<>();
        for (WaybillInfoBean bean : beans) {
            BaseInfoConfigEntity company = company(configs, bean.getExpressCode());
            if (company != null && !found.contains(company)) {
                found.add(company);
            }
        }
        return found;
    }

    /** The parcel with its company's name and logo, from the companies kept. */
    public WaybillInfoBean matchCompany(List<BaseInfoConfigEntity> configs, WaybillInfoBean bean) {
        BaseInfoConfigEntity company = company(configs, bean.getExpressCode());
        if (company != null) {
            bean.setEcName(company.getName());
            bean.setEcLogoUrl(company.getResource());
        }
        return bean;
    }

    private static BaseInfoConfigEntity company(List<BaseInfoConfigEntity> configs, String code) {
        if (configs != null && code != null) {
            for (BaseInfoConfigEntity company : configs) {
                if (code.equals(company.getCode())) {
                    return company;
                }
            }
        }
        return null;
    }

    /** The chosen waiting parcels as the operation's list (bill and company codes). */
    public List<WaitingInbounOperationRequ.CloudCallBean> convertList(List<WaitingInboundWbResult> parcels) {
        List<WaitingInbounOperationRequ.CloudCallBean> list = new java.util.ArrayList<>();
        for (WaitingInboundWbResult parcel : parcels) {
            WaitingInbounOperationRequ.CloudCallBean bean = new WaitingInbounOperationRequ.CloudCallBean();
            bean.setBillCode(parcel.getBillCode());
            bean.setCompanyCode(parcel.getCompanyCode());
            list.add(bean);
        }
        return list;
    }

    /** The waiting parcels with their companies' names and logos, from the companies kept. */
    public List<WaitingInboundWbResult> convertWithConfig(List<WaitingInboundWbResult> parcels, List<BaseInfoConfigEntity> configs) {
        for (WaitingInboundWbResult parcel : parcels) {
            BaseInfoConfigEntity company = company(configs, parcel.getExpressCode() != null ? parcel.getExpressCode() : parcel.getCompanyCode());
            if (company != null) {
                parcel.setExpressName(company.getName());
                parcel.setExpressLogo(company.getResource());
            }
        }
        return parcels;
    }

    /** The partner of that code among the company's partners, or null. */
    public SettlementPartnerResult.SettlementPartner findPartner(List<SettlementPartnerResult.SettlementPartner> partners, String code) {
        if (partners == null || code == null) {
            return null;
        }
        for (SettlementPartnerResult.SettlementPartner partner : partners) {
            if (code.equals(partner.getExpressCode())) {
                return partner;
            }
        }
        return null;
    }

    public static PhoneFormatter of(Context context) {
        return getInstance(context);
    }

    /** The express companies by code, their names as values, for the pages that show them. */
    public java.util.Map<String, String> buildHeaders(List<BaseInfoConfigEntity> configs) {
        java.util.Map<String, String> companies = new java.util.LinkedHashMap<>();
        if (configs != null) {
            for (BaseInfoConfigEntity config : configs) {
                companies.put(config.getCode(), config.getName());
            }
        }
        return companies;
    }
}
