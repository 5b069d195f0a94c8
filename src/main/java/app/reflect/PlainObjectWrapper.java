/*
 * Fallback wrapper for any value that matches none of the enum, annotation, object-array or Class
 * cases.
 */
package app.reflect;

import annotationargs.WrappedObject;
import naming.EditorNode;

public final class PlainObjectWrapper extends BaseValueWrapper implements WrappedObject {
    public final Object value;

    public PlainObjectWrapper(EditorNode converter, Object value) {
        super(converter);
        this.value = value;
    }
}
