package app.editor;

import jvm.PrimitiveType;

/**
 * Leaf descriptor that wraps a single primitive type.
 */
public final class PrimitiveDescriptor extends TypeDescriptor {
    /** Primitive type this descriptor stands for */
    public final PrimitiveType primitive;

    /**
     * Construct a descriptor for a primitive type
     *
     * @param primitive the primitive type
     */
    public PrimitiveDescriptor(PrimitiveType primitive) {
        super(0);
        this.primitive = primitive;
    }
}
