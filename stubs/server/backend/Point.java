// Stand-in for the app's backend: a location fix of a child; a child's fixes of one day make a trail.
package backend;

import java.time.LocalDateTime;

public class Point {

    public String pointId;
    public String childId;
    /** Decimal degrees, as the app sends and reads them. */
    public String lat;
    public String lng;
    public String address = "";
    public LocalDateTime time;

    /** The id of the trail this point is on: the child's day. */
    public String trailId() {
        return TrackApi.trailId(childId, time.toLocalDate());
    }
}
