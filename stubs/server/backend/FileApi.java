// Stand-in for the app's backend: picture uploads (part "file"), kept and served back by URL.
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.StubServer.Access.CHILD;
import static backend.StubServer.Access.PARENT;

class FileApi {

    private final StubServer server;

    private FileApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        FileApi api = new FileApi(server);
        server.route("parent/common/upload", PARENT, api::upload);
        server.route("child/upload", CHILD, api::upload);
        server.route("child/common/upload", CHILD, api::upload);
    }

    private Object upload(Request req) throws ApiException {
        byte[] bytes = req.part("file");
        if (bytes == null || bytes.length == 0) {
            throw new ApiException(10104, "传入参数为空: file");
        }
        JSONObject data = new JSONObject(true);
        data.put("imgUrl", server.fileUrl(server.store().putFile(bytes)));
        return data;
    }
}
