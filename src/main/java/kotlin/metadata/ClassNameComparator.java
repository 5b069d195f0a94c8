/*
 * Orders class descriptors by the string of their fully qualified names; passing any other object
 * throws ClassCastException at the cast.
 */
package kotlin.metadata;

import descriptors.ClassDescriptor;

import java.util.Comparator;

import lookup.DescriptorUtils;

import ordering.ScanImageOrdering;

public final class ClassNameComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ScanImageOrdering.compareValues(DescriptorUtils.getFqName((ClassDescriptor) a).asString(), DescriptorUtils.getFqName((ClassDescriptor) b).asString());
   }
}
