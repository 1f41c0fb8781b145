// Stand-in for the app's backend: sign-in and account endpoints (captcha, logins, WeChat, password).
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.NONE;

class AccountApi {

    /** codeType of a captcha: what the code is for. */
    static final int LOGIN = 0, RESET_PASSWORD = 1, REPLACE_PHONE = 2, BIND_WECHAT = 3;

    private final Store store;

    private AccountApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        AccountApi api = new AccountApi(server.store());
        server.route("auth/account/sendCaptcha", NONE, api::sendCaptcha);
        server.route("auth/account/verifyCaptcha", NONE, api::verifyCaptcha);
        server.route("auth/account/captchaLogin", NONE, api::captchaLogin);
        server.route("auth/account/login", NONE, api::login);
        server.route("auth/account/oAuthWXLogin", NONE, api::oAuthWXLogin);
        server.route("auth/account/bindWeChat", NONE, api::bindWeChat);
        server.route("parent/account/resetPassword", NONE, api::resetPassword);
    }

    private Object sendCaptcha(Request req) throws ApiException {
        String phone = phone(req, "phone");
        int codeType = req.needInteger("codeType");
        if (codeType < LOGIN || codeType > BIND_WECHAT) {
            throw new ApiException(201, "参数不合法: codeType");
        }
        if (codeType == RESET_PASSWORD && store.parentByPhone(phone) == null) {
            throw new ApiException(20002, "该手机号未注册");
        }
        if (codeType == REPLACE_PHONE && store.parentByPhone(phone) != null) {
            throw new ApiException(20023, "该手机号已注册");
        }
        String code = store.newCaptcha(phone, codeType);
        System.out.println("captcha " + phone + " " + codeType + ": " + code);
        return "验证码已发送";
    }

    private Object verifyCaptcha(Request req) throws ApiException {
        String phone = phone(req, "phone");
        String code = req.need("code");
        int codeType = req.needInteger("codeType");
        JSONObject data = new JSONObject(true);
        data.put("isCheck", String.valueOf(store.captchaMatches(phone, codeType, code)));
        return data;
    }

    private Object captchaLogin(Request req) throws ApiException {
        String phone = phone(req, "username");
        checkCaptcha(phone, LOGIN, req.need("code"));
        store.useCaptcha(phone, LOGIN);
        Parent parent = store.parentByPhone(phone);
        if (parent == null) {
            parent = store.addParent(phone);
        }
        return token(store.issueParentToken(parent.parentId).value);
    }

    private Object login(Request req) throws ApiException {
        String phone = phone(req, "username");
        String password = req.text("password");
        if (password == null) {
            throw new ApiException(20010, "密码不能为空");
        }
        Parent parent = store.parentByPhone(phone);
        if (parent == null || parent.password.isEmpty() || !parent.password.equals(password)) {
            throw new ApiException(20003, "用户不存在或密码错误");
        }
        return token(store.issueParentToken(parent.parentId).value);
    }

    private Object oAuthWXLogin(Request req) throws ApiException {
        WxAccount account = wxAccount(req.need("code"));
        Parent parent = store.parentByOpenId(account.openId);
        JSONObject data = new JSONObject(true);
        data.put("isAuth", parent != null ? "0" : "1");
        data.put("token", parent != null ? store.issueParentToken(parent.parentId).value : "");
        data.put("openId", account.openId);
        return data;
    }

    private Object bindWeChat(Request req) throws ApiException {
        String phone = phone(req, "phone");
        String code = req.need("code");
        WxAccount account = store.wxByOpenId(req.need("openId"));
        if (account == null) {
            throw new ApiException(20022, "微信授权无效，请重新授权");
        }
        checkCaptcha(phone, BIND_WECHAT, code);
        Parent parent = store.parentByPhone(phone);
        if (parent != null && !parent.wxOpenId.isEmpty() && !parent.wxOpenId.equals(account.openId)) {
            throw new ApiException(20021, "该手机号已绑定其他微信");
        }
        Parent holder = store.parentByOpenId(account.openId);
        if (holder != null && holder != parent) {
            throw new ApiException(20024, "该微信已绑定其他手机号");
        }
        store.useCaptcha(phone, BIND_WECHAT);
        if (parent == null) {
            parent = store.addParent(phone);
        }
        parent.wxOpenId = account.openId;
        return token(store.issueParentToken(parent.parentId).value);
    }

    private Object resetPassword(Request req) throws ApiException {
        String phone = phone(req, "phone");
        String code = req.need("code");
        String password = req.text("password");
        if (password == null) {
            throw new ApiException(20010, "密码不能为空");
        }
        Parent parent = store.parentByPhone(phone);
        if (parent == null) {
            throw new ApiException(20002, "用户不存在");
        }
        checkCaptcha(phone, RESET_PASSWORD, code);
        store.useCaptcha(phone, RESET_PASSWORD);
        parent.password = password;
        return null;
    }

    // ---- helpers

    /** The phone under key, trimmed; 20006 unless it is 11 digits starting with 1. */
    static String phone(Request req, String key) throws ApiException {
        String phone = req.need(key).trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(20006, "手机号错误");
        }
        return phone;
    }

    private void checkCaptcha(String phone, int codeType, String code) throws ApiException {
        if (!store.captchaMatches(phone, codeType, code)) {
            throw new ApiException(20008, "验证码错误");
        }
    }

    private WxAccount wxAccount(String code) throws ApiException {
        WxAccount account = store.wxByCode(code);
        if (account == null) {
            throw new ApiException(20022, "微信授权无效，请重新授权");
        }
        return account;
    }

    static JSONObject token(String token) {
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        return data;
    }
}
