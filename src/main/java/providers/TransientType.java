/*
 * Wraps a TypeInfo in base.BaseType; toString prefixes getType() with {Transient}.
 */
package providers;

import types.TypeInfo;

public final class TransientType extends base.BaseType {
    public TransientType(TypeInfo typeInfo) {
        super(typeInfo);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
