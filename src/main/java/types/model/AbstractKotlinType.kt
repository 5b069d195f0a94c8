/*
 * Base for type representations whose subclasses supply the constructor, arguments, nullability,
 * member scope, annotation data and an unwrapped form. Annotations are always derived from the
 * subclass's annotation data, and equality and hashing are final here, so every subclass compares
 * the same way: same nullability plus the helper's check on the unwrapped types.
 */
package types.model

import S5.b_2
import app.types.KotlinTypeRefiner
import app.types.TypeEqualityHelper
import types.annotations.Annotated
import types.annotations.Annotations
import types.marker.TypeRefinement
import ui.flow.Provider2

sealed class AbstractKotlinType : Annotated, TypeRefinement {
    private var hashCodeCache: Int = 0

    abstract val constructor: TypeConstructor
    abstract val arguments: List<TypeProjection>
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: Provider2
    final override val annotations: Annotations get() = ClassKindInterface.toAnnotations(getAnnotationData())
    abstract fun getAnnotationData(): AnnotationData
    abstract fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractKotlinType
    abstract val unwrappedType: UnwrappedType

    final override fun equals(other: Any?): Boolean = this === other || other is AbstractKotlinType && this.isMarkedNullable == other.isMarkedNullable && TypeEqualityHelper.equalTypes(unwrappedType, other.unwrappedType)

    final override fun hashCode(): Int {
        // Zero means the hash has not been computed yet.
        if (hashCodeCache != 0) return hashCodeCache

        // When b_2.D accepts this type, the identity hash is used; otherwise, for example,
        // constructor hash 2, arguments hash 3 and nullable give (2*31+3)*31+1 = 2016.
        val result = if (b_2.D(this)) super.hashCode()
                        else ((constructor.hashCode() * 31 + arguments.hashCode()) * 31) + if (isMarkedNullable) 1 else 0

        // A result of 0 is stored but, matching the sentinel, is recomputed on every call.
        this.hashCodeCache = result
        return result
    }
}
