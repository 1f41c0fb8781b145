// Stand-in for the app's backend: the phone bound to a child, as the child device last reported it.
package backend;

public class Device {

    public String deviceId;
    /** The device's own id (UTDevice), by which a second report finds the same record. */
    public String uniqueCode = "";
    public String phoneModel = "";
    public String sysOs = "";
    public String customOs = "";
    public int versionCode;
    public String versionName = "";
    public String batteryPercent = "";
    /** 1 on, 0 off: the three services the child device reports. */
    public int guardService;
    public int timeService;
    public int locationService;
    /** When the device last reported (epoch ms), 0 if never. */
    public long lastSeen;
    /** The push client id (a parent's phone reports it). */
    public String clientId = "";
}
