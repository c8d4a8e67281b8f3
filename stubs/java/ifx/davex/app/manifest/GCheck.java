/*
 * Stand-in for the host IDE's API: a settings widget.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GCheck extends GWidget {
    public GCheck(Map properties) {
        super(properties);
    }
}
