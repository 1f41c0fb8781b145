// Stand-in for the app's backend: one child's use of its apps today, as the child device lists it.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static backend.StubServer.Access.CHILD;

class RankingApi {

    private final Store store;

    private RankingApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        RankingApi api = new RankingApi(server.store());
        server.route("child/software/getRankingChildInfo", CHILD, api::rankingChildInfo);
        server.route("child/software/offLineList", CHILD, api::offLineList);
    }

    /** A child of the token's family (childId, else the token's own) and a page of its apps by today's use. */
    private Object rankingChildInfo(Request req) throws ApiException {
        Child c = store.childFor(req.token(), req.text("childId"));
        JSONObject data = new JSONObject(true);
        data.put("nickName", c.nickName);
        data.put("headImg", c.headImg);
        data.put("backgroundImage", c.backgroundImage);
        data.put("appInfoList", UsageApi.page(UsageApi.appTotals(store, store.uses(c.childId, store.today(), store.today())), req));
        return data;
    }

    /** A page of every app installed on the token's child's phone with today's use; unused ones at 0. */
    private Object offLineList(Request req) throws ApiException {
        Child c = store.childFor(req.token(), null);
        List<AppUse> uses = store.uses(c.childId, store.today(), store.today());
        for (String pkg : store.installed(c.childId)) {
            AppUse none = new AppUse();
            none.packageName = pkg;
            uses.add(none);
        }
        return UsageApi.page(UsageApi.appTotals(store, uses), req);
    }
}
