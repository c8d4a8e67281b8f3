/*
 * Stand-in for the host IDE's API: an APP that another APP requires.
 */
package ifx.davex.app.manifest;

import ifx.davex.manifest.enumeration.RequiringMode;

/**
 * Keeps the name, mode and minimum version; the label and option arguments are not stored.
 */
public class MRequiredApp {
    private final String appName;
    private final RequiringMode mode;
    private final String minVersion;

    public MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion, Object option) {
        this.appName = appName;
        this.mode = mode;
        this.minVersion = minVersion;
    }

    public String getAppName() {
        return appName;
    }

    public RequiringMode getMode() {
        return mode;
    }

    public String getMinVersion() {
        return minVersion;
    }
}
