/*
 * Function type taking three Objects and returning an Object.
 */
package functional;

import kotlin.Function;

@FunctionalInterface
public interface ThreeArgFunction extends Function {
 Object invoke(Object p0, Object p1, Object p2);
}
