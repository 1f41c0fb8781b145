// Stand-in for the app's backend: an error answered as {"code": code, "msg": msg, "data": null}.
package backend;

public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
