/*
 * Wraps a Class value, which is the case ValueWrapperFactory.wrap selects when the value is itself
 * a Class.
 */
package app.reflect;

import annotationargs.ClassValue;
import naming.EditorNode;

public final class ClassValueWrapper extends BaseValueWrapper implements ClassValue {
    public final Class<?> classValue;

    public ClassValueWrapper(EditorNode converter, Class<?> classValue) {
        super(converter);
        this.classValue = classValue;
    }
}
