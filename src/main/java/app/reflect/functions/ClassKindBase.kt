/*
 * Holds a package and name prefix; classIdOf passes the prefix plus the arity digits, e.g. "2", to
 * Ib.h_2.e.
 */
package app.reflect.functions

abstract class ClassKindBase(val packageFqName: Ib.e_2, val prefix: String) {

    fun classIdOf(arity: Int): Ib.h_2 = Ib.h_2.e(prefix + arity)

    override fun toString() = "$packageFqName.${prefix}N"
}
