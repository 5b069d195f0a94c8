/*
 * Represents a class-literal constant and computes its KClass type in a given module. The first
 * two constructors store a NormalClass wrapping a ClassLiteral, while the third stores its
 * argument unchanged. getType casts the stored value to Value and finds the type argument from it.
 * A LocalClass supplies its type directly. A NormalClass has its class id resolved in the module,
 * then wrapped in one builtin array type per array dimension.
 */
package lanlazo

import builtins.StandardNames
import descriptors.ClassLookup
import descriptors.ModuleDescriptor
import errors.ErrorTypeKind
import errors.ErrorUtils
import factory.BillingParams
import intro.IntroRouter
import names.ClassId
import types.model.AbstractKotlinType
import types.model.KotlinTypeFactory
import types.model.TypeAttributes
import types.model.TypeProjection

class KClassValue : ConstantValue<Any?> {
    constructor(value: ClassLiteral) : super(NormalClass(value))

    constructor(classId: ClassId, arrayDimension: Int) : super(NormalClass(ClassLiteral(classId, arrayDimension)))

    constructor(value: Any?) : super(value)

    override fun getType(module: ModuleDescriptor): AbstractKotlinType {
        val builtIns = module.getBuiltIns()
        val kClassType = builtIns.getBuiltInClassByFqName(StandardNames.FqNames.kClass.toSafe())
        // The stored value must be a Value (LocalClass or NormalClass) for this cast to succeed.
        val argumentType = when (val classValue = value as Value) {
            is LocalClass -> classValue.type

            is NormalClass -> {
                val classId = classValue.value.classId
                val arrayDimension = classValue.value.arrayDimension
                val classDescriptor = ClassLookup.findClass(module, classId)
                if (classDescriptor == null) {
                    // An unresolved class id yields an error type carrying the id and dimension
                    // instead of throwing.
                    ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), arrayDimension.toString())
                } else {
                    val defaultType = classDescriptor.defaultType
                    var argumentType = IntroRouter.toUnwrappedType(defaultType)
                    // Wrap the class type once per array dimension
                    for (i in 0 until arrayDimension) {
                        // For class String with dimension 2 this gives Array<Array<String>>, and
                        // dimension 0 leaves the class type unchanged.
                        argumentType = module.getBuiltIns().getArrayType(argumentType)
                    }
                    argumentType
                }
            }
        }
        return KotlinTypeFactory.simpleType(TypeAttributes.EMPTY, kClassType, BillingParams.listOf(TypeProjection(argumentType)))
    }
}
