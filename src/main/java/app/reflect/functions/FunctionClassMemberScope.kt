/*
 * Member scope for function class descriptors that builds their member function descriptors on
 * demand.
 */
package app.reflect.functions

import app.reflect.descriptors.ClassDescriptor
import app.reflect.descriptors.SimpleFunctionDescriptor
import app.reflect.scopes.MemberScopeBase
import app.reflect.storage.StorageManager

class FunctionClassMemberScope(
    storageManager: StorageManager,
    classDescriptor: ClassDescriptor,
) : MemberScopeBase(storageManager, classDescriptor) {
    /**
     * The cast throws ClassCastException for any other descriptor type. Function gets one
     * descriptor built with false, SuspendFunction one built with true, and every other kind none.
     */
    override fun computeFunctionTypes(): List<SimpleFunctionDescriptor> {
        val functionClass = classDescriptor as FunctionClassDescriptor
        val kind = functionClass.functionKind
        return when (kind) {
            FunctionKind.Function -> listOf(FunctionClassHelper.create(functionClass, false))
            FunctionKind.SuspendFunction -> listOf(FunctionClassHelper.create(functionClass, true))
            else -> emptyList()
        }
    }
}
