/*
 * SealedMarker case that carries one class descriptor, beside the two marker singletons.
 */
package kotlin.metadata;

import descriptors.ClassDescriptor;

public final class ClassEntry extends SealedMarker {
   public final ClassDescriptor classDescriptor;

   public ClassEntry(ClassDescriptor classDescriptor) {
      super(0);
      this.classDescriptor = classDescriptor;
   }
}
