/*
 * Wraps a Long constant typed as the builtin primitive Long, whose text is Kotlin source such as
 * 5.toLong().
 */
package lanlazo

import builtins.PrimitiveType
import descriptors.ModuleDescriptor
import types.model.AbstractKotlinType

class LongValue(value: Long) : Asn1WrapperQ(value) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType {
        return module.getBuiltIns().getPrimitiveKotlinType(PrimitiveType.LONG)
    }

    override fun toString() = "${(value as Number).toLong()}.toLong()"
}
