/*
 * Marker interface extending Kotlin's Function, with no methods of its own.
 */
package functional;

import kotlin.Function;

public interface LambdaMarker extends Function {
}
