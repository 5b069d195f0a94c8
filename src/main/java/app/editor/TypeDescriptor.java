/*
 * Abstract base for type descriptors, with one shared PrimitiveDescriptor constant for each of
 * eight primitive types. toString hands the descriptor to DescriptorFormatter.render.
 */
package app.editor;

import jvm.PrimitiveType;

public abstract class TypeDescriptor {
    public static final Companion Companion = new Companion(0);

    /**
     * The int is ignored; subclasses such as PrimitiveDescriptor pass 0 to reach the private
     * no-argument constructor.
     */
    public TypeDescriptor(int i) {
        this();
    }

    /**
     * Each constant is built once during class initialisation. A PrimitiveDescriptor created
     * elsewhere for the same type is a separate object.
     */
    public static final PrimitiveDescriptor BOOLEAN = new PrimitiveDescriptor(PrimitiveType.BOOLEAN);
    public static final PrimitiveDescriptor CHAR    = new PrimitiveDescriptor(PrimitiveType.CHAR);
    public static final PrimitiveDescriptor BYTE    = new PrimitiveDescriptor(PrimitiveType.BYTE);
    public static final PrimitiveDescriptor SHORT   = new PrimitiveDescriptor(PrimitiveType.SHORT);
    public static final PrimitiveDescriptor INT     = new PrimitiveDescriptor(PrimitiveType.INT);
    public static final PrimitiveDescriptor FLOAT   = new PrimitiveDescriptor(PrimitiveType.FLOAT);
    public static final PrimitiveDescriptor LONG    = new PrimitiveDescriptor(PrimitiveType.LONG);
    public static final PrimitiveDescriptor DOUBLE  = new PrimitiveDescriptor(PrimitiveType.DOUBLE);

    @Override
    public final String toString() {
        return DescriptorFormatter.render(this);
    }

    private TypeDescriptor() { }

    public static final class Companion {
        /**
         * The int is ignored, as in the outer constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() { }
    }
}
