// Stand-in for the app's backend: binding a child's phone (a child token, a new child) and the
// device's reports of itself.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.CHILD;
import static backend.StubServer.Access.PARENT;

class BindApi {

    private final Store store;

    private BindApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        BindApi api = new BindApi(server.store());
        server.route("parent/user/getChildToken", PARENT, api::childToken);
        server.route("parent/user/addChild", PARENT, api::addChild);
        server.route("child/mobile/uploadDeviceInfo", CHILD, api::uploadDeviceInfo);
        server.route("child/mobile/refreshChildStatus", CHILD, api::refreshChildStatus);
    }

    private Object childToken(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.need("childId"));
        JSONObject data = new JSONObject(true);
        data.put("token", store.issueChildToken(c.parentId, c.childId).value);
        return data;
    }

    private Object addChild(Request req) throws ApiException {
        String nickName = req.need("nickName");
        Child c = store.addChild(req.token().parentId);
        c.nickName = nickName;
        c.headImg = ProfileApi.or(req.text("headImg"), c.headImg);
        c.birthday = ProfileApi.or(req.text("birthday"), c.birthday);
        c.sex = ProfileApi.or(req.text("sex"), c.sex);
        c.relation = ProfileApi.or(req.text("relation"), c.relation);
        JSONObject data = new JSONObject(true);
        data.put("childId", c.childId);
        return data;
    }

    /** The device is known by its uniqueCode: a phone bound anew moves to the token's child. */
    private Object uploadDeviceInfo(Request req) throws ApiException {
        Child c = store.childFor(req.token(), null);
        String code = req.text("uniqueCode");
        if (c.device == null || code != null && !code.equals(c.device.uniqueCode)) {
            Device d = null;
            for (Child other : store.allChildren()) {
                if (other.device != null && other.device.uniqueCode.equals(code)) {
                    d = other.device;
                    other.device = null;
                }
            }
            if (d == null) {
                d = new Device();
                d.deviceId = store.newId();
                d.uniqueCode = ProfileApi.or(code, "");
            }
            c.device = d;
        }
        Device d = c.device;
        d.phoneModel = ProfileApi.or(req.text("phoneModel"), d.phoneModel);
        d.sysOs = ProfileApi.or(req.text("sysOs"), d.sysOs);
        d.customOs = ProfileApi.or(req.text("customOs"), d.customOs);
        d.versionName = ProfileApi.or(req.text("versionName"), d.versionName);
        d.batteryPercent = ProfileApi.or(req.text("batteryPercent"), d.batteryPercent);
        d.versionCode = req.integer("versionCode", d.versionCode);
        d.guardService = req.integer("guardService", d.guardService);
        d.timeService = req.integer("timeService", d.timeService);
        d.locationService = req.integer("locationService", d.locationService);
        d.lastSeen = System.currentTimeMillis();
        return null;
    }

    private Object refreshChildStatus(Request req) throws ApiException {
        Child c = store.childFor(req.token(), null);
        if (c.device != null && "1".equals(req.text("status"))) {
            c.device.lastSeen = System.currentTimeMillis();
        }
        return null;
    }
}
