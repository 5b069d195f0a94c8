/*
 * Deferred computation for a class context, with kind picking what invoke produces: 0 yields null,
 * 1 the resolved type parameters, and any other value the descriptor built by DescriptorFactory.
 */
package kotlin.metadata;

import descriptors.DescriptorFactory;
import descriptors.KotlinType;

import factory.CollectionSizes;

import functional.ZeroArgFunction;

import java.util.ArrayList;

import lookup.DescriptorUtils;

import resolve.ResolverComponents;
import resolve.TypeParameterResolver;

import structure.TypeParameterDescriptor;

public final class ClassLazyComputation implements ZeroArgFunction {
   public final int kind;
   public final ClassContext owner;

   public ClassLazyComputation(ClassContext owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            ClassContext owner = this.owner;
            // Only touches the module resolver when the class has an id; this branch returns null
            // either way.
            if(DescriptorUtils.findClassId(owner) != null) {
               ((ResolverComponents) owner.context.components).moduleResolver.getClass();
            }
            return null;
         }
         case 1: {
            ClassContext owner = this.owner;
            ArrayList typeParameters = owner.javaClass.getTypeParameters();
            // Presized to the parameter count; results keep the declaration order of the
            // parameters.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOf(typeParameters));
            for(TypeParameterDescriptor parameter : (ArrayList<TypeParameterDescriptor>) typeParameters) {
               KotlinType type = ((TypeParameterResolver) owner.childContext.typeParameterResolver).resolve(parameter);
               // Every parameter of this class must resolve in the child context, so an unresolved
               // one is an internal error rather than a skip.
               if(type == null) {
                  throw new AssertionError("Parameter " + parameter + " surely belongs to class " + owner.javaClass
                        + ", so it must be resolved");
               }
               list.add(type);
            }
            return list;
         }
         default:
            return DescriptorFactory.create(this.owner);
      }
   }
}
