/*
 * Function object mapping any type to its toString text.
 */
package types.model

import functional.OneArgFunction

object ToStringTransformer : OneArgFunction<AbstractKotlinType, String> {
    override fun invoke2(it: AbstractKotlinType): String = it.toString()
}
