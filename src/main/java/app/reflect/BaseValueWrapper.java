/*
 * Common base for the value wrappers, storing the EditorNode converter each one receives. FACTORY
 * is a shared ValueWrapperFactory built through its ignored int argument.
 */
package app.reflect;

import annotationargs.ValueWrapper;
import naming.EditorNode;

public abstract class BaseValueWrapper implements ValueWrapper {
    public static final ValueWrapperFactory FACTORY = new ValueWrapperFactory(0);
    public final EditorNode converter;

    public BaseValueWrapper(EditorNode converter) {
        this.converter = converter;
    }
}
