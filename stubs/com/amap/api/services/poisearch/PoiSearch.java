// Stand-in for the AMap search SDK (not served): finds places by name with the host's
// android.location.Geocoder; the answer comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyWord;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String keyWord, String category, String city) {
            this.keyWord = keyWord;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The city, when given, is put before the words; with setCityLimit only places in that city stay. */
    public void searchPOIAsyn() {
        // The host lookup runs on the main thread in this stub, unlike the SDK, which searches on
        // a worker thread and only delivers the result there.
        handler.post(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            if (query == null || TextUtils.isEmpty(query.keyWord)) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                String city = query.city == null ? "" : query.city;
                int wanted = Math.max(1, query.pageSize) * (Math.max(0, query.pageNum) + 1);
                // The query's category is never read, so unlike the SDK no place-type filter
                // applies.
                List<Address> found = HostGeocoder.named(context, city + query.keyWord, wanted);
                if (found == null) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                } else {
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    int skip = Math.max(0, query.pageNum) * Math.max(1, query.pageSize);
                    for (Address address : found) {
                        if (!address.hasLatitude() || !address.hasLongitude()) {
                            continue;
                        }
                        if (query.cityLimit && !city.isEmpty() && address.getLocality() != null
                                && !address.getLocality().startsWith(city) && !city.startsWith(address.getLocality())) {
                            continue;
                        }
                        if (skip > 0) {
                            skip--;
                        } else if (pois.size() < query.pageSize) {
                            pois.add(HostGeocoder.toPoiItem(address, null, null));
                        }
                    }
                    result = new PoiResult(query, pois);
                }
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }
}
