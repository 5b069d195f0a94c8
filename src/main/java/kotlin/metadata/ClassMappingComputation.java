/*
 * Deferred computations over a package mapping context, with kind choosing the result. Kind 0
 * forces packageParts to be computed and returns an empty immutable list, kind 1 returns an empty
 * mutable list, and any other kind builds a map from each binary class's ClassId to the ClassId it
 * is reached through.
 */
package kotlin.metadata;

import binary.BinaryClass;
import binary.BinaryClassFinder;

import binaryclass.EditorContent;

import classnames.ClassId;

import factory.CollectionSizes;
import factory.EmptyItems;
import factory.EmptyMarker;
import factory.ImmutableLists;

import functional.ZeroArgFunction;

import header.ClassHeader;
import header.Kind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import resolve.ResolverComponents;

import runtime.KotlinHelpers;

public final class ClassMappingComputation implements ZeroArgFunction {
   public final int kind;
   public final MappingContext owner;

   public ClassMappingComputation(MappingContext owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            MappingContext owner = this.owner;
            ResolverComponents components = (ResolverComponents) owner.context.components;
            owner.packageParts.compute();
            ((BinaryClassFinder) components.classFinder).getClass();
            EmptyItems empty = EmptyItems.INSTANCE;
            ArrayList list = new ArrayList<>();
            empty.getClass();
            EmptyMarker.INSTANCE.getClass();
            return ImmutableLists.copyOf(list);
         }
         case 1: {
            owner.parent.getClass();
            EmptyItems empty = EmptyItems.INSTANCE;
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOf(empty));
            EmptyMarker.INSTANCE.getClass();
            return list;
         }
         default: {
            HashMap map = new HashMap<>();
            // partsByName is a delegated property read through its descriptor in properties; its
            // String keys become ClassIds.
            for(Map.Entry entry : (Set<Map.Entry>) ((Map) KotlinHelpers.getValue(owner.partsByName, MappingContext.properties[0])).entrySet()) {
               String key = (String) entry.getKey();
               BinaryClass value = (BinaryClass) entry.getValue();
               ClassId classId = ClassId.of(key);
               ClassHeader header = ((EditorContent) value).header;
               Kind classKind = header.kind;
               int ordinal = classKind.ordinal();
               // Ordinal 2 maps a class to itself; ordinal 5 maps it to its facade class, and
               // every other kind is left out.
               if(ordinal != 2) {
                  if(ordinal != 5) {
                     continue;
                  }
                  String facadeName;
                  // Only a MULTIFILE_CLASS_PART yields a facadeName; without one the entry is
                  // skipped rather than mapped to null. For example a key p/A whose header names
                  // facade p/B puts ClassId.of(p/A) to ClassId.of(p/B).
                  if(classKind == Kind.MULTIFILE_CLASS_PART) {
                     facadeName = header.facadeName;
                  } else {
                     facadeName = null;
                  }
                  if(facadeName == null) {
                     continue;
                  }
                  map.put(classId, ClassId.of(facadeName));
                  continue;
               }
               map.put(classId, classId);
            }
            return map;
         }
      }
   }
}
