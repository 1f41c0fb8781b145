// Stand-in for the app's backend: the parent deletes a child, reads and removes the child's device.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.PARENT;

class ChildAdminApi {

    private final Store store;

    private ChildAdminApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        ChildAdminApi api = new ChildAdminApi(server.store());
        server.route("parent/index/deleteChild", PARENT, api::deleteChild);
        server.route("parent/index/getDeviceInfo", PARENT, api::deviceInfo);
        server.route("parent/user/removeDevice", PARENT, api::removeDevice);
    }

    private Object deleteChild(Request req) throws ApiException {
        store.removeChild(store.childFor(req.token(), req.need("childId")).childId);
        return null;
    }

    /** The child's device as it last reported; an error while none is bound. */
    private Object deviceInfo(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.need("childId"));
        if (c.device == null) {
            throw new ApiException(10102, "孩子未关联设备");
        }
        JSONObject data = (JSONObject) JSON.toJSON(c.device);
        data.put("childId", c.childId);
        data.put("isDel", 0);
        return data;
    }

    /** Unbinds the device from the child. */
    private Object removeDevice(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.need("childId"));
        if (c.device == null || !c.device.deviceId.equals(req.need("deviceId"))) {
            throw new ApiException(10102, "数据不存在");
        }
        c.device = null;
        return null;
    }
}
