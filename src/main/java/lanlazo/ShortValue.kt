/*
 * Wraps a Short constant typed as the builtin primitive Short, whose text passes through Int, so 7
 * prints as 7.toShort().
 */
package lanlazo

import builtins.PrimitiveType
import descriptors.ModuleDescriptor
import types.model.AbstractKotlinType

class ShortValue(value: Short) : Asn1WrapperQ(value) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType {
        return module.getBuiltIns().getPrimitiveKotlinType(PrimitiveType.SHORT)
    }

    override fun toString() = "${( value as Number).toInt()}.toShort()"
}
