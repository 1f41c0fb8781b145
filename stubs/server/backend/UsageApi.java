// Stand-in for the app's backend: a child's app use over a day or a week, summed from its sessions.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubServer.Access.ANY;
import static backend.StubServer.Access.PARENT;

class UsageApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    private UsageApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        UsageApi api = new UsageApi(server.store());
        server.route("child/software/getUseTimeData", ANY, api::useTimeData);
        server.route("parent/index/getUseTimeData", PARENT, api::useTimeData);
    }

    /** dateType "0": the day startDate (today if not given); "1": the week from startDate to endDate. */
    private Object useTimeData(Request req) throws ApiException {
        String childId = req.text("childId");
        JSONObject data = new JSONObject(true);
        if (childId == null && req.token().isParent()) {
            return data;
        }
        Child c = store.childFor(req.token(), childId);
        boolean week = "1".equals(req.text("dateType"));
        LocalDate from = req.text("startDate") == null ? store.today() : LocalDate.parse(req.need("startDate"));
        LocalDate to = week ? LocalDate.parse(req.need("endDate")) : from;
        List<AppUse> uses = store.uses(c.childId, from, to);
        JSONArray times = new JSONArray();
        long total = 0;
        if (week) {
            long[] byWeekday = new long[7];
            for (AppUse u : uses) {
                byWeekday[u.start.getDayOfWeek().getValue() % 7] += u.useTime;
            }
            for (int day = 0; day < 7; day++) {
                JSONObject o = new JSONObject(true);
                o.put("toWeek", String.valueOf(day));
                o.put("useTime", byWeekday[day]);
                times.add(o);
            }
            data.put("startDate", from.toString());
        } else {
            for (AppUse u : uses) {
                JSONObject o = new JSONObject(true);
                o.put("createTime", u.start.format(TIME));
                o.put("useTime", u.useTime);
                times.add(o);
            }
        }
        for (AppUse u : uses) {
            total += u.useTime;
        }
        data.put("time", duration(total));
        data.put("useAppTimeList", times);
        data.put("useAppList", page(appTotals(store, uses), req));
        return data;
    }

    /** Per-app totals, largest first: appName, icon, totalTime (seconds, as text), totalDate (shown). */
    static JSONArray appTotals(Store store, List<AppUse> uses) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (AppUse u : uses) {
            totals.merge(u.packageName, u.useTime, Long::sum);
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(totals.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> e : entries) {
            App app = store.app(e.getKey());
            JSONObject o = new JSONObject(true);
            o.put("packageName", e.getKey());
            o.put("appName", app == null ? e.getKey() : app.appName);
            o.put("icon", app == null ? "" : app.icon);
            o.put("totalTime", String.valueOf(e.getValue() / 1000));
            o.put("totalDate", duration(e.getValue()));
            list.add(o);
        }
        return list;
    }

    /** The page pageNum (from 1) of pageSize rows. */
    static JSONArray page(JSONArray all, Request req) throws ApiException {
        int size = req.integer("pageSize", 10);
        int from = Math.max(0, (req.integer("pageNum", 1) - 1) * size);
        JSONArray list = new JSONArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** A duration as the app shows it, e.g. "1小时25分钟", "40分钟". */
    static String duration(long ms) {
        long minutes = ms / 60_000;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }
}
