// Stand-in for the app's backend: a WeChat account as the sign-in service would name it.
package backend;

public class WxAccount {

    public final String openId;
    public final String nickName;

    public WxAccount(String openId, String nickName) {
        this.openId = openId;
        this.nickName = nickName;
    }
}
