/*
 * Stand-in for the host IDE's API: a formula whose value is its closure's result as the given
 * type, worked out each time it is read.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class MF {
    private final Closure closure;
    private final Class type;

    public MF(Closure closure, Class type) {
        this.closure = closure;
        this.type = type;
    }

    public Object getValue() {
        return DefaultTypeTransformation.castToType(closure.call(), type);
    }
}
