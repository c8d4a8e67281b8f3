/*
 * Stand-in for the host IDE's API: the stand-in has no resource solver, so this holds nothing.
 */
package ifx.davex.app.manifest;

public class SolverConstraint {
}
