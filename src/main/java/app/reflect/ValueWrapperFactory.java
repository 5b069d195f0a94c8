/*
 * Picks a BaseValueWrapper subclass for an arbitrary value by its runtime type and pairs the
 * wrapper with the given converter node.
 */
package app.reflect;

import naming.EditorNode;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ValueWrapperFactory {
    /**
     * The argument is ignored. BaseValueWrapper.FACTORY is built through this constructor.
     */
    public ValueWrapperFactory(int i) {
        this();
    }

    private ValueWrapperFactory() {
    }

    public static BaseValueWrapper wrap(EditorNode converter, Object obj) {
        BaseValueWrapper valueWrapper;
        // A null value throws NullPointerException here.
        Class<?> clazz = obj.getClass();
        List<?> list = ReflectClassUtils.KNOWN_CLASSES;
        // The checks run in order and the first match wins; enum constants with bodies are
        // subclasses and still match. Object[] matches reference arrays only, so a String[]
        // becomes ArrayValueWrapper while an int[] falls through to PlainObjectWrapper.
        if (Enum.class.isAssignableFrom(clazz)) {
            valueWrapper = new EnumValueWrapper(converter, (Enum<?>) obj);
        } else if (obj instanceof Annotation) {
            valueWrapper = new AnnotationWrapper(converter, (Annotation) obj);
        } else if (obj instanceof Object[]) {
            valueWrapper = new ArrayValueWrapper(converter, (Object[]) obj);
        } else if (obj instanceof Class) {
            valueWrapper = new ClassValueWrapper(converter, (Class<?>) obj);
        } else {
            valueWrapper = new PlainObjectWrapper(converter, obj);
        }

        return valueWrapper;
    }
}
