package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.List;

/**
 * What the inbound screens' bases (IBaseWbInboundFragment, IBaseWbInboundNewFragment) show when
 * the inbound view model answers: the shelf and delivery codes, the express companies and the
 * station's settlement partners.
 */
public interface BaseInboundCallback {

    void setShelfAndDeliveryCode(String shelfCode, String deliveryCode);

    void setBaseInfoConfigs(List<BaseInfoConfigEntity> entities);

    void onSettlementPartnersLoaded(SettlementPartnerResult result);
}
