package com.brivitro.marketdomin.entity.request.blacklist;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

import java.util.List;

/** A blacklist entry to add: the receiver's name and number and its tags, taken from the entry. */
public class AddBlacklistRequ extends BaseRequestEntity {
    private String receiveManName;
    private String receiveManMobile;
    private List<String> tags;

    public AddBlacklistRequ(BlacklistBean bean) {
        this.receiveManName = bean.getReceiveManName();
        this.receiveManMobile = bean.getReceiveManMobile();
        this.tags = bean.getTags();
    }

    public String getReceiveManName() {
        return receiveManName;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public List<String> getTags() {
        return tags;
    }
}
