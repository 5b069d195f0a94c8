/*
 * Substitution that maps type parameters to argument projections by index; a key whose constructor
 * resolves to a parameter descriptor gets the argument at that descriptor's index.
 */
package types.model

import types.descriptors.TypeParameterDescriptor

class TypeSubstitution(
    private val parameters: Array<TypeParameterDescriptor>,
    private val arguments: Array<TypeProjection>,
    private val nullable: Boolean
) : AbstractTypeSubstitution() {

    override val isEmpty: Boolean get() = arguments.isEmpty()
    override val isNullable: Boolean get() = nullable

    public override fun get(key: AbstractKotlinType): TypeProjection? {
        val typePD = key.constructor.h() as? TypeParameterDescriptor ?: return null

        // Only substitute when the parameter at that index is the same one.
        val position = typePD.r0()
        // A non-matching or out-of-range index yields null; arguments must be at least as long as
        // parameters.
        return if (position < parameters.size && parameters[position].p() == typePD.p())
            arguments[position]
        else null
    }
}
