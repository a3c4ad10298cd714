/*
 * Shared values for user roles, app types, content types, dispatch load and unit categories, and
 * the string keys and type names used for dispatch requests.
 */
package com.tsengvn.pcs.Util;

public class Constants {

    public static final String POWERBI_CLIENTID = "YOUR_POWERBI_CLIENT_ID";
    public static final String POWERBI_GROUPID = "YOUR_POWERBI_GROUP_ID";

    public static final int USER_ROLE_FINANCE = 1;
    public static final int USER_ROLE_OPERATIONS = 2;
    public static final int USER_ROLE_DISPATCH = 3;

    public static final int APP_TYPE_DEFAULT = 0;
    public static final int APP_TYPE_MOBILE_EXPRESS = 1;
    public static final int APP_TYPE_MANAGER = 2;

    //Types
    public static final int TYPE_DASHBOARD = 1;
    public static final int TYPE_REPORTS = 2;
    public static final int TYPE_RECENT = 3;
    public static final int TYPE_FAVORITED = 4;
    public static final int TYPE_COMMENTS = 5;
    public static final int TYPE_ANNOTATIONS = 6;

    /**
     * These dispatch codes and keys are public static but not final, so any code can reassign them
     * at runtime and every reader sees the change.
     */
    public static int DISPATCH_LOAD_INT = 1;
    public static int DISPATCH_LOAD_TL = 2;
    public static int DISPATCH_LOAD_TRIP = 3;
    public static int DISPATCH_LOAD_REPO = 4;
    public static int DISPATCH_LOAD_RESERVATION = 5;

    /**
     * Several keys share a string. The TL, trip, repo and reservation detail keys are all
     * "dispatchLoadDetails". The INT stop, trip stop and load stop keys are all
     * "dispatchLoadStopDetails". Keys that share a value cannot be told apart by it.
     */
    public static String DISPATCH_LOAD_INT_DETAILS = "dispatchLoadINTDetails";
    public static String DISPATCH_LOAD_INT_STOP_DETAILS = "dispatchLoadStopDetails";
    public static String DISPATCH_LOAD_TL_DETAILS = "dispatchLoadDetails";
    public static String DISPATCH_TRIP_DETAILS = "dispatchLoadDetails";
    public static String DISPATCH_TRIP_STOP_DETAILS = "dispatchLoadStopDetails";
    public static String DISPATCH_REPO_DETAILS = "dispatchLoadDetails";
    public static String DISPATCH_RESERVATION_DETAILS = "dispatchLoadDetails";
    public static String DISPATCH_LOAD_STOP_DETAILS = "dispatchLoadStopDetails";

    public static String DISPATCH_LOAD_INT_ARRIVE = "dispatchLoadIntArrive";
    public static String DISPATCH_LOAD_INT_DEPART = "dispatchLoadIntDepart";

    public static String DISPATCH_LOAD_UPDATE_STOP = "DispatchUpdateStopReq";

    /**
     * Load type labels kept as plain strings, compared by value.
     */
    public static String DISPATCH_LOAD_TYPE_TL = "TL";
    public static String DISPATCH_LOAD_TYPE_INT = "Intermodal";

    public static int DISPATCH_TYPE_LOAD = 1;
    public static int DISPATCH_TYPE_UNIT = 2;

}
