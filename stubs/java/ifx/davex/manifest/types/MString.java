/*
 * Stand-in for the host IDE's API: a string held in a cell.
 */
package ifx.davex.manifest.types;

import ifx.davex.manifest.dependency.Cell;

public class MString {
    private final Cell cell;

    public MString(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }
}
