/*
 * Lookup result: the matched kind and the numeric suffix parsed from the name.
 */
package app.reflect.functions

data class KindWithArity(val kind: ClassKindBase, val arity: Int)
