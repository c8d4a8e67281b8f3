/*
 * Stand-in for the host IDE's API: a settings widget.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GString extends GWidget {
    public GString(Map properties) {
        super(properties);
    }
}
