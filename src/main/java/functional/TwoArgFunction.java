/*
 * Function type taking two Objects and returning an Object.
 */
package functional;

import kotlin.Function;

@FunctionalInterface
public interface TwoArgFunction extends Function {
 Object invoke(Object p0, Object p1);
}
