// Stand-in for the AMap search SDK (not served): the answer to a name-to-point search (never asked by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
