// Stand-in for the AMap search SDK (not served): the address found for a point, with the places near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String formatAddress = "";
    String province = "";
    String city = "";
    String district = "";
    String township = "";
    String building = "";
    /**
     * Stays empty in this stub, unlike the SDK, which fills in the area code of the address.
     */
    String adCode = "";
    final List<PoiItem> pois = new ArrayList<>();

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getBuilding() {
        return building;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
