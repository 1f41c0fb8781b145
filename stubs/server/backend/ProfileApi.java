// Stand-in for the app's backend: reading and editing the parent's and the children's profiles.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.CHILD;
import static backend.StubServer.Access.PARENT;

class ProfileApi {

    private final Store store;

    private ProfileApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        ProfileApi api = new ProfileApi(server.store());
        server.route("parent/user/updateUserInfo", PARENT, api::updateUserInfo);
        server.route("parent/user/getChildInfo", PARENT, api::parentChildInfo);
        server.route("parent/user/updateChild", PARENT, api::updateChild);
        server.route("child/getChildInfo", CHILD, api::childInfo);
        server.route("child/updateChildInfo", CHILD, api::updateChild);
    }

    private Object updateUserInfo(Request req) throws ApiException {
        Parent p = store.parent(req.token().parentId);
        p.sex = req.integer("sex", p.sex);
        p.province = or(req.text("province"), p.province);
        p.city = or(req.text("city"), p.city);
        p.district = or(req.text("district"), p.district);
        p.headImg = or(req.text("headImg"), p.headImg);
        p.nickName = or(req.text("nickName"), p.nickName);
        return null;
    }

    private Object parentChildInfo(Request req) throws ApiException {
        return UserApi.childInfo(store.childFor(req.token(), req.need("childId")));
    }

    /** The parent's form names the child; the child device's form is about its own child. */
    private Object updateChild(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.token().isParent() ? req.need("childId") : null);
        c.sex = or(req.text("sex"), c.sex);
        c.birthday = or(req.text("birthday"), c.birthday);
        c.headImg = or(req.text("headImg"), c.headImg);
        c.nickName = or(req.text("nickName"), c.nickName);
        c.backgroundImage = or(req.text("backgroundImage"), c.backgroundImage);
        return null;
    }

    private Object childInfo(Request req) throws ApiException {
        JSONObject data = UserApi.childInfo(store.childFor(req.token(), null));
        data.put("phone", store.parent(req.token().parentId).userName);
        return data;
    }

    static String or(String given, String old) {
        return given == null ? old : given;
    }
}
