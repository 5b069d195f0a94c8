/*
 * Maps a type to its class: returns the type constructor's declaration when that is a
 * ClassDescriptor and null for any other declaration. One shared instance is kept in instance.
 */
package kotlin.metadata;

import descriptors.ClassDescriptor;
import descriptors.HeaderType;

import functional.OneArgFunction;

import types.TypeHolder;

public class ClassDescriptorExtractor implements OneArgFunction {
   public static final ClassDescriptorExtractor instance = new ClassDescriptorExtractor();

   @Override
   public final Object invoke(Object value) {
      TypeHolder it = (TypeHolder) value;
      int v = MetadataVersion.version;
      HeaderType descriptor = it.getConstructor().getDeclaration();
      if(descriptor instanceof ClassDescriptor) {
         return (ClassDescriptor) descriptor;
      }
      return null;
   }
}
