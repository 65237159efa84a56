// Stand-in for the AMap search SDK (not served): a result type the route listener names; the app never asks for it.
package com.amap.api.services.route;

public class BusRouteResult {
}
