/*
 * Stand-in for the host IDE's API: a cell that holds one value.
 */
package ifx.davex.manifest.dependency;

public class Cell {
    private Object value;

    public Cell(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
