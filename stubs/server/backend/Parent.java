// Stand-in for the app's backend: a parent account (userName is the phone).
package backend;

public class Parent {

    public String parentId;
    public String userName;
    /** "" while no password is set (an account made by a captcha or WeChat login). */
    public String password = "";
    public String nickName = "";
    public String headImg = "";
    /** 0 unknown, 1 male, 2 female. */
    public int sex;
    public String province = "";
    public String city = "";
    public String district = "";
    /** openId of the WeChat account bound to this parent, "" if none. */
    public String wxOpenId = "";
    /** The parent's own phone as the home tab last reported it, null until then. */
    public Device device;
}
