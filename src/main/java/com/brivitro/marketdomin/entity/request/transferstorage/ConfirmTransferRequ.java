package com.brivitro.marketdomin.entity.request.transferstorage;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

/**
 * Confirms moving the listed waybills onto one shelf and storing them there in a single call.
 */
public class ConfirmTransferRequ extends BaseRequestEntity {
    private String depotCode;//	网点组织编码	string	否	网点编码
    private String goodsShelf;//	货位编码	string	否	货位号
    /**
     * Each entry carries the fields listed below, including its old shelf, while goodsShelf names
     * the shelf they move to.
     */
    private List<WaybillInfoBean> moveEnterListModels;//	移货并入库集合	array	是	--
    /**
     * depotCode	string	是	网点编码
     * createTime	string	是	创建时间
     * customerId	string	是	订单号
     * expCompanyCode	string	是	快递公司编码
     * oldGoodsShelf	string	是	旧货位号
     * waybillCode	string	是	单号
     */
    private String staffCode;//	操作人员工号	string	否	操作人员工号
    /**
     * No values are documented for this field. Left unset it is 0.
     */
    private int type;

    public String getDepotCode() {
        return depotCode;
    }

    public String getGoodsShelf() {
        return goodsShelf;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<WaybillInfoBean> getMoveEnterListModels() {
        return moveEnterListModels;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public int getType() {
        return type;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setGoodsShelf(String goodsShelf) {
        this.goodsShelf = goodsShelf;
    }

    public void setMoveEnterListModels(List<WaybillInfoBean> moveEnterListModels) {
        this.moveEnterListModels = moveEnterListModels;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
