// Stand-in for AMap search SDK 6.9.x com.amap.api.services.core.AMapException: the result codes the
// search callbacks report.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search could not be answered (here: the POI data file could not be read). */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
}
