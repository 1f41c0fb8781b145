// Stand-in for the app's backend: one session of a child using an app.
package backend;

import java.time.LocalDateTime;

public class AppUse {

    public String childId;
    public String packageName;
    public LocalDateTime start;
    /** Milliseconds. */
    public long useTime;
}
