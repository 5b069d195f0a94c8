/*
 * Groups class kinds by package, keeping insertion order, and resolves a class name to the kind
 * whose prefix it starts with plus the decimal number that follows. Kinds in a package are tried
 * in list order, and the first prefix whose remainder parses as digits wins. ALL_KINDS is a shared
 * registry of four kinds.
 */
package app.reflect.functions

class KindRegistry(val kinds: List<ClassKindBase>) {
    val kindsByPackage: MutableMap<Ib.e_2, MutableList<ClassKindBase>> = LinkedHashMap()

    init {
        for (kind in kinds) {
            val list = kindsByPackage.getOrPut(kind.packageFqName, { mutableListOf<ClassKindBase>() })
            list.add(kind)
        }
    }

    fun findWithArity(packageFqName: Ib.e_2, className: String): KindWithArity? {
        val list = kindsByPackage[packageFqName]
        // With no kinds registered for the package, nothing can match.
        if (list == null) return null
        for (element in list) {
            if (className.startsWith(element.prefix)) {
                val otherPart = className.substring(element.prefix.length)
                // The rest of the name must consist of decimal digits only
                val arity = if (!otherPart.isEmpty()) run parse@{
                    var value = 0
                    for (i in otherPart) {
                        val digit = i - '0'
                        if (digit in 0..9) {
                            // For remainder "12": 0*10+1 gives 1, then 1*10+2 gives 12.
                            value = value * 10 + digit
                        } else {
                            return@parse null
                        }
                    }
                    value
                } else null
                if (arity != null) return KindWithArity(element, arity)
            }
        }
        return null
    }
    companion object {
        val ALL_KINDS = KindRegistry(listOf(
            ClassKindClass,
            NativeAdType,
            ClassKindObject,
            ClassKindInterface
        ))
    }
}
