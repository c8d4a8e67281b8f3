/*
 * Stand-in for the host IDE's API: a settings widget. Its value is held in the Cell of the field
 * value; enabled is a Boolean, or an MF whose current value it reads.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;
import ifx.davex.manifest.dependency.Cell;

import java.util.Map;

public class GWidget extends GroovyObjectSupport {
    protected Cell value;
    private Object enabled = true;

    public GWidget(Map properties) {
        this.value = new Cell(properties.get("value"));
    }

    public Object getValue() {
        return value.getValue();
    }

    public void setValue(Object newValue) {
        value.setValue(newValue);
    }

    public Boolean getEnabled() {
        return (Boolean) (enabled instanceof MF ? ((MF) enabled).getValue() : enabled);
    }

    public void setEnabled(Object enabled) {
        this.enabled = enabled;
    }
}
