/*
 * Wraps an enum constant, the type ValueWrapperFactory.wrap tests before every other case.
 */
package app.reflect;

import annotationargs.EnumValue;
import naming.EditorNode;

public final class EnumValueWrapper extends BaseValueWrapper implements EnumValue {
    public final Enum<?> enumValue;

    public EnumValueWrapper(EditorNode converter, Enum<?> enumValue) {
        super(converter);
        this.enumValue = enumValue;
    }
}
