// Stand-in for the app's backend: the parent's own account and children (parent/user/*).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.PARENT;

class UserApi {

    private final Store store;

    private UserApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        UserApi api = new UserApi(server.store());
        server.route("parent/user/getUserInfo", PARENT, api::getUserInfo);
        server.route("parent/user/childList", PARENT, api::childList);
    }

    private Object getUserInfo(Request req) {
        Parent p = store.parent(req.token().parentId);
        JSONObject data = new JSONObject(true);
        data.put("userName", p.userName);
        data.put("nickName", p.nickName);
        data.put("headImg", p.headImg);
        data.put("sex", p.sex);
        data.put("province", p.province);
        data.put("city", p.city);
        data.put("district", p.district);
        data.put("childNum", store.childrenOf(p.parentId).size());
        return data;
    }

    private Object childList(Request req) {
        JSONArray list = new JSONArray();
        for (Child c : store.childrenOf(req.token().parentId)) {
            list.add(childInfo(c));
        }
        return list;
    }

    /** A child as E18/E19 answer it. */
    static JSONObject childInfo(Child c) {
        JSONObject o = new JSONObject(true);
        o.put("childId", c.childId);
        o.put("nickName", c.nickName);
        o.put("headImg", c.headImg);
        o.put("backgroundImage", c.backgroundImage);
        o.put("sex", c.sex);
        o.put("birthday", c.birthday);
        o.put("relation", c.relation);
        o.put("deviceId", c.device == null ? "" : c.device.deviceId);
        o.put("phoneModel", c.device == null ? "" : c.device.phoneModel);
        return o;
    }
}
