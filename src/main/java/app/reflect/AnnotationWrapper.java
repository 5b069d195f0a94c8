/*
 * Holds an Annotation instance, which is the case ValueWrapperFactory.wrap picks for annotation
 * values, together with the converter node kept by BaseValueWrapper.
 */
package app.reflect;

import annotationargs.AnnotationValue;
import naming.EditorNode;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper extends BaseValueWrapper implements AnnotationValue {
    public final Annotation annotation;

    public AnnotationWrapper(EditorNode converter, Annotation annotation) {
        super(converter);
        this.annotation = annotation;
    }
}
