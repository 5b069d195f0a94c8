/*
 * Resolves resource ids from names with Resources.getIdentifier against the application's package.
 * init must run first, since the lateinit context throws otherwise. The typed functions search one
 * type; getId walks anyType and returns the first nonzero id, so a name that is both an id and a
 * string gives the id.
 */
package resources

import android.content.Context

/**
 * Looks the app's resources up by name at run time, for code that names them as strings. Each
 * lookup gives 0 when no resource of that name and type exists. [init] gives it the application.
 */
object ResourceLookup {
    private lateinit var context: Context

    /** The types [getId] tries, in this order, for a name given without its type. */
    private val anyType = listOf("id", "layout", "string", "drawable", "color", "dimen", "style", "integer", "bool", "attr", "anim", "raw")

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context so no Activity is held; if it is null the given context is
        // used.
        this.context = context.applicationContext ?: context
    }

    private fun find(name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** The first resource of that name among the usual types. */
    @JvmStatic
    fun getId(name: String): Int = anyType.firstNotNullOfOrNull { type -> find(name, type).takeIf { it != 0 } } ?: 0

    @JvmStatic
    fun getIdentifier(name: String): Int = getDimen(name)

    @JvmStatic
    fun id(name: String): Int = find(name, "id")

    @JvmStatic
    fun layout(name: String): Int = find(name, "layout")

    @JvmStatic
    fun string(name: String): Int = find(name, "string")

    @JvmStatic
    fun getStringId(name: String): Int = string(name)

    @JvmStatic
    fun integer(name: String): Int = find(name, "integer")

    @JvmStatic
    fun getInteger(name: String): Int = integer(name)

    @JvmStatic
    fun dimen(name: String): Int = find(name, "dimen")

    @JvmStatic
    fun getDimen(name: String): Int = dimen(name)

    @JvmStatic
    fun getDrawable(name: String): Int = find(name, "drawable")

    @JvmStatic
    fun color(name: String): Int = find(name, "color")

    @JvmStatic
    fun style(name: String): Int = find(name, "style")
}
