/*
 * Stand-in for the host IDE's API: a settings widget.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GIndexGroup extends GWidget {
    public GIndexGroup(Map properties) {
        super(properties);
    }
}
