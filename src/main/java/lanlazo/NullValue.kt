/*
 * Holds the null constant, typed as nullable Nothing, the type Kotlin gives the literal null.
 */
package lanlazo

import descriptors.ModuleDescriptor
import types.model.AbstractKotlinType

class NullValue : ConstantValue<Any?>(null) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType = module.getBuiltIns().getNothingType().makeNullableAsSpecified(true)
}
