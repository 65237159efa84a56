// Stand-in for the AMap search SDK (not served): the result codes the searches report.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The host's geocoder could not be reached. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
    /** A search was asked without the points or words it needs. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
