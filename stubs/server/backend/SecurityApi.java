// Stand-in for the app's backend: the signed-in parent's password, phone, WeChat link and logout.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.PARENT;

class SecurityApi {

    private final Store store;

    private SecurityApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SecurityApi api = new SecurityApi(server.store());
        server.route("parent/account/isPassword", PARENT, api::isPassword);
        server.route("parent/account/setPassword", PARENT, api::setPassword);
        server.route("parent/account/updatePassword", PARENT, api::updatePassword);
        server.route("parent/account/isWx", PARENT, api::isWx);
        server.route("parent/account/bindWx", PARENT, api::bindWx);
        server.route("parent/account/unlinkWx", PARENT, api::unlinkWx);
        server.route("parent/account/replacePhone", PARENT, api::replacePhone);
        server.route("parent/user/logout", PARENT, api::logout);
    }

    private Parent parent(Request req) {
        return store.parent(req.token().parentId);
    }

    private Object isPassword(Request req) {
        JSONObject data = new JSONObject(true);
        data.put("isPassword", parent(req).password.isEmpty() ? "0" : "1");
        return data;
    }

    private Object setPassword(Request req) throws ApiException {
        Parent p = parent(req);
        if (!p.password.isEmpty()) {
            throw new ApiException(20011, "已设置密码，请修改密码");
        }
        p.password = password(req, "password");
        return null;
    }

    private Object updatePassword(Request req) throws ApiException {
        Parent p = parent(req);
        String newPassword = password(req, "newPassword");
        if (p.password.isEmpty() || !p.password.equals(req.text("oldPassword"))) {
            throw new ApiException(20012, "旧密码错误");
        }
        p.password = newPassword;
        return null;
    }

    private static String password(Request req, String key) throws ApiException {
        String password = req.text(key);
        if (password == null || password.length() < 6) {
            throw new ApiException(20010, "密码不能少于6位");
        }
        return password;
    }

    private Object isWx(Request req) {
        WxAccount account = store.wxByOpenId(parent(req).wxOpenId);
        JSONObject data = new JSONObject(true);
        data.put("isWx", account == null ? "0" : "1");
        data.put("wxNickName", account == null ? "" : account.nickName);
        return data;
    }

    private Object bindWx(Request req) throws ApiException {
        WxAccount account = store.wxByCode(req.need("code"));
        if (account == null) {
            throw new ApiException(20022, "微信授权无效，请重新授权");
        }
        Parent holder = store.parentByOpenId(account.openId);
        if (holder != null && holder != parent(req)) {
            throw new ApiException(20024, "该微信已绑定其他手机号");
        }
        parent(req).wxOpenId = account.openId;
        return null;
    }

    private Object unlinkWx(Request req) {
        parent(req).wxOpenId = "";
        return null;
    }

    private Object replacePhone(Request req) throws ApiException {
        String phone = AccountApi.phone(req, "phone");
        if (store.parentByPhone(phone) != null) {
            throw new ApiException(20023, "该手机号已注册");
        }
        if (!store.captchaMatches(phone, AccountApi.REPLACE_PHONE, req.text("code"))) {
            throw new ApiException(20008, "验证码错误");
        }
        store.useCaptcha(phone, AccountApi.REPLACE_PHONE);
        parent(req).userName = phone;
        return null;
    }

    private Object logout(Request req) {
        store.revoke(req.token().value);
        return null;
    }
}
