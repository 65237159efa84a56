// Stand-in for the AMap search SDK (not served): finds the address of a point with the host's
// android.location.Geocoder; the answer comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The host lookup itself runs on the main thread in this stub, unlike the SDK, which
        // searches on a worker thread and only posts the answer back.
        handler.post(() -> {
            int code = AMapException.CODE_AMAP_SUCCESS;
            RegeocodeResult result = null;
            // The query's coordinate type is never read, so a GPS point is not converted first, as
            // the SDK does.
            LatLonPoint point = query == null ? null : query.getPoint();
            if (point == null) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                List<Address> found = HostGeocoder.near(context, point.getLatitude(), point.getLongitude(), 20);
                if (found == null) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                } else {
                    result = new RegeocodeResult(query, toAddress(found, point, query.getRadius()));
                }
            }
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    /** The first host address names the point; every host address within the radius is a nearby place. */
    private static RegeocodeAddress toAddress(List<Address> found, LatLonPoint point, float radius) {
        RegeocodeAddress address = new RegeocodeAddress();
        if (!found.isEmpty()) {
            Address first = found.get(0);
            address.formatAddress = first.getMaxAddressLineIndex() >= 0 ? first.getAddressLine(0) : "";
            address.province = orEmpty(first.getAdminArea());
            address.city = orEmpty(first.getLocality());
            address.district = orEmpty(first.getSubLocality());
            address.township = orEmpty(first.getThoroughfare());
            address.building = orEmpty(first.getPremises());
        }
        for (Address each : found) {
            if (!each.hasLatitude() || !each.hasLongitude()) {
                continue;
            }
            PoiItem item = HostGeocoder.toPoiItem(each, point.getLatitude(), point.getLongitude());
            if (item.getDistance() <= radius) {
                address.pois.add(item);
            }
        }
        return address;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
