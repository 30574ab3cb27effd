/*
 * Describes one goods item as a barcode, a name, a first-stock quantity and a checked flag. The
 * values are set through the constructor and can be changed through setters, and toString prints
 * all four for logging.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class Goods {

    private String barcode;
    private int firstStockQty;
    private boolean hasCheck;
    private String name;

    /**
     * This is the only constructor and it requires all four values, so no Goods exists without
     * them being chosen explicitly.
     */
    public Goods(String barcode, int firstStockQty, boolean hasCheck, String name) {
        this.barcode = barcode;
        this.firstStockQty = firstStockQty;
        this.hasCheck = hasCheck;
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getFirstStockQty() {
        return firstStockQty;
    }

    public String getName() {
        return name;
    }

    /**
     * Named isHasCheck so that it pairs with the hasCheck field under the boolean getter
     * convention.
     */
    public boolean isHasCheck() {
        return hasCheck;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setFirstStockQty(int firstStockQty) {
        this.firstStockQty = firstStockQty;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Goods{" +
                "barcode='" + barcode + '\'' +
                ", firstStockQty=" + firstStockQty +
                ", hasCheck=" + hasCheck +
                ", name='" + name + '\'' +
                '}';
    }
}
