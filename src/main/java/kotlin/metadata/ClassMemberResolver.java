/*
 * Looks up a class's members by Identifier: functions as a collection, one property, one
 * classifier; also lists class, property and nested names.
 */
package kotlin.metadata;

import classifiers.ClassifierResult;

import java.util.Collection;
import java.util.Set;

import names.Identifier;

import structure.PropertyDescriptor;

public interface ClassMemberResolver {
   Collection findFunctions(Identifier name);

   PropertyDescriptor findProperty(Identifier name);

   ClassifierResult findClassifier(Identifier name);

   Set getClassNames();

   Set getPropertyNames();

   Set getNestedClassNames();
}
