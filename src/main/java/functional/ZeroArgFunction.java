/*
 * Function type taking no arguments and returning an Object.
 */
package functional;

import kotlin.Function;

@FunctionalInterface
public interface ZeroArgFunction extends Function {
 Object invoke();
}
