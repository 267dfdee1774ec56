// Stand-in for the Baidu Location SDK's Poi (not served by any registry): a place near a location fix.
package com.baidu.location;

/**
 * A point of interest near the fix. The stand-in client reports no POIs.
 */
public class Poi {
    private final String id;
    private final String name;
    private final double rank;

    Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRank() {
        return rank;
    }
}
