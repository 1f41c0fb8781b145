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
}
