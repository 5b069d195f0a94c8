/*
 * Holds a string constant typed as the builtin String, and toString puts the raw value inside
 * double quotes.
 */
package lanlazo

import descriptors.ModuleDescriptor
import types.model.AbstractKotlinType

class StringValue(value: Any?) : ConstantValue<Any?>(value) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType = module.getBuiltIns().getStringType()

    override fun toString() = "\"$value\""
}
