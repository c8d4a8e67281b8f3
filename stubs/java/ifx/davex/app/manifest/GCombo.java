/*
 * Stand-in for the host IDE's API: a settings widget.
 */
package ifx.davex.app.manifest;

import java.util.Map;

public class GCombo extends GWidget {
    public GCombo(Map properties) {
        super(properties);
    }
}
