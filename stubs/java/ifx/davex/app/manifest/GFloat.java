/*
 * Stand-in for the host IDE's API: a settings widget.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GFloat extends GWidget {
    public GFloat(Map properties) {
        super(properties);
    }
}
