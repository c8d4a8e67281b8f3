/*
 * Stand-in for the host IDE's API: the environment that the host hands an APP. Its project answers
 * project.selectedDevice.deviceId.family with the device family that the host names, and the host
 * gives the folder that generated files are written to.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.io.File;
import java.util.Map;

public class DaveEnv extends GroovyObjectSupport {
    private final String family;
    private final File outputFolder;

    public DaveEnv(String family, File outputFolder) {
        this.family = family;
        this.outputFolder = outputFolder;
    }

    public Map getProject() {
        return Map.of("selectedDevice", Map.of("deviceId", Map.of("family", family)));
    }

    public File getOutputFolder() {
        return outputFolder;
    }
}
