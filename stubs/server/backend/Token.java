// Stand-in for the app's backend: what a token stands for (a parent, or a child of a parent).
package backend;

public class Token {

    public static final String PARENT = "parent";
    public static final String CHILD = "child";

    public final String value;
    public final String kind;
    public final String parentId;
    public final String childId;

    public Token(String value, String kind, String parentId, String childId) {
        this.value = value;
        this.kind = kind;
        this.parentId = parentId;
        this.childId = childId;
    }

    public boolean isParent() {
        return PARENT.equals(kind);
    }

    public boolean isChild() {
        return CHILD.equals(kind);
    }
}
