// Stand-in for the app's backend: the discovery messages (parent/find/*): growth reports, figured
// from the child's app use, and arrive/leave notices of safe areas at the child's location points.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.StubServer.Access.PARENT;

class FindApi {


    /** A message: subType 0 weekly / 1 monthly report of the days before it, 2 arrive / 3 leave notice. */
    private static final class Find {
        String findId;
        String childId;
        int subType;
        int isRead;
        LocalDateTime time;
        String content;
        Point point;
    }

    private final Store store;
    private final List<Find> finds = new ArrayList<>();

    private FindApi(Store store) {
        this.store = store;
        for (Object item : store.seedList("finds")) {
            JSONObject o = (JSONObject) item;
            Find f = new Find();
            f.findId = o.getString("findId");
            f.childId = o.getString("childId");
            f.subType = o.getIntValue("subType");
            f.isRead = o.getIntValue("isRead");
            f.time = store.today().minusDays(o.getIntValue("day")).atTime(LocalTime.parse(o.getString("time")));
            if (f.subType >= 2) {
                for (Point p : store.points(f.childId)) {
                    f.point = p.time.equals(f.time) ? p : f.point;
                }
                for (Object area : store.seedList("areas")) {
                    if (((JSONObject) area).getString("collarId").equals(o.getString("collarId"))) {
                        f.content = (f.subType == 2 ? "到达" : "离开") + ((JSONObject) area).getString("collarName")
                                + "：" + f.point.address;
                    }
                }
            }
            store.seenId(f.findId);
            finds.add(f);
        }
    }

    static void register(StubServer server) {
        FindApi api = new FindApi(server.store());
        server.route("parent/find/getList", PARENT, api::getList);
        server.route("parent/find/readMessage", PARENT, api::readMessage);
        server.route("parent/find/deleteFind", PARENT, api::deleteFind);
        server.route("parent/find/isAllRead", PARENT, api::isAllRead);
    }

    /** findType 0 all, 1 notices, 2 reports; newest (then highest id) first, paged. */
    private Object getList(Request req) throws ApiException {
        int findType = req.integer("findType", 0);
        List<Find> list = new ArrayList<>();
        for (Find f : mine(req)) {
            if (findType == 0 || (findType == 1) == (f.subType >= 2)) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing((Find f) -> f.time).thenComparing(f -> Long.parseLong(f.findId)).reversed());
        JSONArray all = new JSONArray();
        for (Find f : list) {
            all.add(json(f));
        }
        return UsageApi.page(all, req);
    }

    private Object readMessage(Request req) throws ApiException {
        find(req).isRead = 1;
        return null;
    }

    private Object deleteFind(Request req) throws ApiException {
        finds.remove(find(req));
        return null;
    }

    private Object isAllRead(Request req) {
        JSONObject data = new JSONObject(true);
        data.put("isSystemRead", 1);
        data.put("isReportRead", 1);
        for (Find f : mine(req)) {
            if (f.isRead == 0) {
                data.put(f.subType >= 2 ? "isSystemRead" : "isReportRead", 0);
            }
        }
        return data;
    }

    /** The messages about the caller's children. */
    private List<Find> mine(Request req) {
        List<Find> list = new ArrayList<>();
        for (Find f : finds) {
            Child c = store.child(f.childId);
            if (c != null && c.parentId.equals(req.token().parentId)) {
                list.add(f);
            }
        }
        return list;
    }

    private Find find(Request req) throws ApiException {
        String findId = req.need("findId");
        for (Find f : mine(req)) {
            if (f.findId.equals(findId)) {
                return f;
            }
        }
        throw new ApiException(10102, "数据不存在");
    }

    private JSONObject json(Find f) {
        Child c = store.child(f.childId);
        JSONObject o = new JSONObject(true);
        o.put("findId", f.findId);
        o.put("childId", f.childId);
        o.put("childName", c.nickName);
        o.put("childImg", c.headImg);
        o.put("subType", f.subType);
        o.put("isRead", f.isRead);
        o.put("createTime", f.time.format(UsageApi.TIME));
        if (f.subType >= 2) {
            o.put("content", f.content);
            o.put("trailId", f.point.trailId());
            o.put("pointId", f.point.pointId);
            o.put("pointTime", f.point.time.format(UsageApi.TIME));
            return o;
        }
        LocalDate to = f.time.toLocalDate().minusDays(1);
        LocalDate from = f.subType == 0 ? to.minusDays(6) : to.withDayOfMonth(1);
        long total = 0;
        long longest = 0;
        for (AppUse u : store.uses(f.childId, from, to)) {
            total += u.useTime;
            longest = Math.max(longest, u.useTime);
        }
        o.put("weekBegin", from.toString());
        o.put("weekEnd", to.toString());
        o.put("month", String.valueOf(to.getMonthValue()));
        o.put("totalTime", UsageApi.duration(total));
        o.put("averageTime", UsageApi.duration(total / (to.toEpochDay() - from.toEpochDay() + 1)));
        o.put("continuousTime", UsageApi.duration(longest));
        return o;
    }
}
