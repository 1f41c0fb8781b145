// Stand-in for the app's backend: a child of a parent, with the phone it is bound to (if any).
package backend;

public class Child {

    public String childId;
    public String parentId;
    public String nickName = "";
    public String headImg = "";
    public String backgroundImage = "";
    /** "0" unknown, "1" boy, "2" girl. */
    public String sex = "0";
    /** yyyy-MM-dd, "" if not given. */
    public String birthday = "";
    /** "0" other, "1" father, "2" mother. */
    public String relation = "0";
    /** The bound phone, null while none is. */
    public Device device;
    public int stepCount;
}
