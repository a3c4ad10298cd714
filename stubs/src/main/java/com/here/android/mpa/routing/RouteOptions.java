// Stand-in for HERE SDK com.here.android.mpa.routing.RouteOptions: the kind of route and the truck's measures.
package com.here.android.mpa.routing;

public class RouteOptions {
    public enum Type { FASTEST }

    public enum TransportMode { TRUCK }

    public enum TruckType { TRUCK }

    private Type routeType = Type.FASTEST;
    private TransportMode transportMode = TransportMode.TRUCK;
    private TruckType truckType = TruckType.TRUCK;
    /**
     * Only stored; the stub's straight-line router never reads them, while HERE truck routing
     * honours them.
     */
    private float truckHeight, truckLength, truckWidth;
    private int truckTrailersCount;

    public RouteOptions setRouteType(Type type) { routeType = type; return this; }
    public RouteOptions setTransportMode(TransportMode mode) { transportMode = mode; return this; }
    public RouteOptions setTruckType(TruckType type) { truckType = type; return this; }
    public RouteOptions setTruckHeight(float meters) { truckHeight = meters; return this; }
    public RouteOptions setTruckLength(float meters) { truckLength = meters; return this; }
    public RouteOptions setTruckWidth(float meters) { truckWidth = meters; return this; }
    public RouteOptions setTruckTrailersCount(int count) { truckTrailersCount = count; return this; }
}
