package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

/** A Bluetooth device that the terminal's printer page lists: its name and address. */
public class BlueToothInfo {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
