/*
 * Backs the list of scanned goods: each ProductGetResp becomes a row showing name, barcode, spec,
 * unit price times quantity and line total, and the delete icon reaches the host as a child click.
 * addData folds a repeated barcode into its existing row instead of adding a second one, so
 * getGoodsCount counts distinct barcodes while getAllCount sums their quantities.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StringUtils;

import java.util.List;

public class AddedAdapter extends BaseQuickAdapter<ProductGetResp, BaseViewHolder> {


    public AddedAdapter(List<ProductGetResp> data) {
        // Its row by name: the number that it gave (2131493626) is the included inbound list's, whose
        // binding names that layout by it.
        super(R.layout.item_scan_added_goods, data);
    }


    /**
     * Sums quantities over all rows, e.g. rows with qty 2 and 1 give 3; an empty list gives 0.
     */
    public int getAllCount() {
        int allCount = 0;
        for (ProductGetResp datum : mData) {
            allCount += datum.getQty();
        }
        return allCount;
    }

    public int getGoodsCount() {
        return mData.size();
    }


    @Override
    public void addData(int position, ProductGetResp data) {
        // the same barcode again only raises the quantity and moves the item to the top
        for (ProductGetResp mDatum : mData) {
                if (mDatum.getBarcode().equals(data.getBarcode())){
                    mDatum.setQty(mDatum.getQty() + 1);
                    // Removing and then returning at once means the for-each iterator is never
                    // advanced after the list changed, which would throw
                    // ConcurrentModificationException; the position argument goes unused on this
                    // path.
                    mData.remove(mDatum);
                    mData.add(0,mDatum);
                    setNewData(mData);
                    return;
                }
        }
        super.addData(position, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ProductGetResp item) {
        helper.setText(R.id.nameTv,item.getName());
        helper.setText(R.id.barCodeTv,"条形码: " + item.getBarcode());
        helper.setText(R.id.specsTv,"规格: " + item.getSpec());
        helper.setText(R.id.perPriceTv, StringUtils.getRMBElement(item.getPrice()) + "*" + item.getQty());
        // The line total is multiplied before formatting, e.g. price 250 and qty 2 are passed in
        // as 500.
        helper.setText(R.id.priceTv,"" + StringUtils.getRMBElement(item.getPrice() * item.getQty()));
        helper.addOnClickListener(R.id.deleteIv);
    }
}
