// Stand-in for the app's backend: the safe areas (home, school, safety circles) a parent sets for a child.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.Access.PARENT;

class AreaApi {

    private static final String[] TEXTS = {"labelName", "collarName", "address", "latitude", "longitude"};
    private static final String[] INTS = {"radius", "isRemind", "arrivalReminder", "leaveReminder", "collarType"};

    private final Store store;
    private final List<JSONObject> areas = new ArrayList<>();

    private AreaApi(Store store) {
        this.store = store;
        JSONArray seed = store.seedList("areas");
        for (int i = 0; i < seed.size(); i++) {
            JSONObject o = seed.getJSONObject(i);
            store.seenId(o.getString("collarId"));
            areas.add(fill(area(o.getString("collarId"), o.getString("childId")), o));
        }
    }

    static void register(StubServer server) {
        AreaApi api = new AreaApi(server.store());
        server.route("parent/safely/getAreaList", PARENT, api::list);
        server.route("parent/safely/addArea", PARENT, api::add);
        server.route("parent/safely/updateArea", PARENT, api::update);
        server.route("parent/safely/removeArea", PARENT, api::remove);
    }

    private Object list(Request req) throws ApiException {
        String childId = store.childFor(req.token(), req.need("childId")).childId;
        JSONArray list = new JSONArray();
        for (JSONObject a : areas) {
            if (a.getString("childId").equals(childId)) {
                list.add(a);
            }
        }
        return list;
    }

    private Object add(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.need("childId"));
        areas.add(fill(area(store.newId(), c.childId), body(req)));
        return null;
    }

    private Object update(Request req) throws ApiException {
        fill(find(req), body(req));
        return null;
    }

    private Object remove(Request req) throws ApiException {
        areas.remove(find(req));
        return null;
    }

    /** The area named by collarId, if it is one of a child of the caller's. */
    private JSONObject find(Request req) throws ApiException {
        String collarId = req.text("collarId");
        if (collarId == null) {
            throw new ApiException(20103, "电子围栏ID不能为空");
        }
        for (JSONObject a : areas) {
            if (a.getString("collarId").equals(collarId)) {
                store.childFor(req.token(), a.getString("childId"));
                return a;
            }
        }
        throw new ApiException(10102, "数据不存在");
    }

    private static JSONObject area(String collarId, String childId) {
        JSONObject a = new JSONObject(true);
        a.put("collarId", collarId);
        a.put("childId", childId);
        return a;
    }

    /** The area the app sent; its radius must be 100 to 6371000 metres. */
    private static JSONObject body(Request req) throws ApiException {
        Object body = req.body();
        if (!(body instanceof JSONObject)) {
            throw new ApiException(201, "参数不合法");
        }
        int radius = ((JSONObject) body).getIntValue("radius");
        if (radius < 100 || radius > 6371000) {
            throw new ApiException(201, "半径需在100米到6371000米之间");
        }
        return (JSONObject) body;
    }

    private static JSONObject fill(JSONObject a, JSONObject from) {
        for (String key : TEXTS) {
            a.put(key, from.getString(key) == null ? "" : from.getString(key));
        }
        for (String key : INTS) {
            a.put(key, from.getIntValue(key));
        }
        return a;
    }
}
