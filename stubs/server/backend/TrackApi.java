// Stand-in for the app's backend: the child device's location fixes, and the parent's view of them as
// daily trails.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import static backend.StubServer.Access.CHILD;
import static backend.StubServer.Access.PARENT;

class TrackApi {

    /** How many days back (today included) a trail list without a date reaches. */
    static final int DAYS = 7;

    private final Store store;

    private TrackApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        TrackApi api = new TrackApi(server.store());
        server.route("child/track/uploadLocation", CHILD, api::uploadLocation);
        server.route("parent/index/getChildLocation", PARENT, api::childLocation);
    }

    private Object uploadLocation(Request req) throws ApiException {
        Child c = store.childFor(req.token(), null);
        String time = req.text("pointTime");
        store.addPoint(c.childId, req.need("lat"), req.need("lng"), req.text("address") == null ? "" : req.text("address"),
                time == null ? LocalDateTime.now() : LocalDateTime.parse(time, UsageApi.TIME));
        if (c.device != null) {
            c.device.lastSeen = System.currentTimeMillis();
        }
        return null;
    }

    /** With a date, that day's trail; without, the trails of the last DAYS days, newest first. */
    private Object childLocation(Request req) throws ApiException {
        JSONObject data = new JSONObject(true);
        JSONArray list = new JSONArray();
        String childId = req.text("childId");
        if (childId != null) {
            Child c = store.childFor(req.token(), childId);
            data.put("childHeadUrl", c.headImg);
            data.put("parentHeadUrl", store.parent(c.parentId).headImg);
            String date = req.text("date");
            LocalDate last = date == null ? store.today() : LocalDate.parse(date);
            LocalDate first = date == null ? last.minusDays(DAYS - 1) : last;
            List<Point> points = store.points(c.childId);
            for (LocalDate day = last; !day.isBefore(first); day = day.minusDays(1)) {
                JSONArray locations = new JSONArray();
                for (Point p : points) {
                    if (p.time.toLocalDate().equals(day)) {
                        JSONObject o = new JSONObject(true);
                        o.put("pointId", p.pointId);
                        o.put("lat", p.lat);
                        o.put("lng", p.lng);
                        o.put("address", p.address);
                        o.put("pointTime", p.time.format(UsageApi.TIME));
                        locations.add(o);
                    }
                }
                if (!locations.isEmpty()) {
                    JSONObject trail = new JSONObject(true);
                    trail.put("childId", c.childId);
                    trail.put("trailId", trailId(c.childId, day));
                    trail.put("createTime", locations.getJSONObject(0).getString("pointTime"));
                    trail.put("locationList", locations);
                    list.add(trail);
                }
            }
        }
        data.put("list", list);
        return data;
    }

    /** A trail is a child's day. */
    static String trailId(String childId, LocalDate day) {
        return childId + "-" + day.toString().replace("-", "");
    }
}
