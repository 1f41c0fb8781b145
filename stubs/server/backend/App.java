// Stand-in for the app's backend: an app of the catalog (name and icon), by package.
package backend;

public class App {

    public String packageName;
    public String appName = "";
    /** URL of the icon, "" while none was uploaded. */
    public String icon = "";
}
