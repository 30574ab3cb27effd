/*
 * Bundles a list of LocationEntity records with the staff code and depot code they belong to.
 * setLocations keeps the caller's list reference, so entries added to that list afterwards travel
 * with this request.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.List;

public class LocationUploadRequ extends BaseRequestEntity{



    private String staffCode;
    private String depotCode;
    private List<LocationEntity> locations;


    public String getDepotCode() {
        return depotCode;
    }

    public List<LocationEntity> getLocations() {
        return locations;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setLocations(List<LocationEntity> locations) {
        this.locations = locations;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }


}
