/*
 * Pairs a name with a boolean value, and two instances are equal only when both fields match.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
