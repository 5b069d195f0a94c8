/*
 * Maps a Class to an EditorNode identifier built from its simple name, or to null when
 * EditorNode.isValidIdentifier rejects that name.
 */
package app.reflect;

import functional.OneArgFunction;
import naming.EditorNode;

public class SimpleClassNameMapper implements OneArgFunction {
    public static final SimpleClassNameMapper INSTANCE = new SimpleClassNameMapper();

    @Override
    public final Object invoke2(Object obj) {
        String simpleName = ((Class<?>) obj).getSimpleName();
        // A rejected name is folded into null, so the single check below decides the result.
        if (!EditorNode.isValidIdentifier(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            return EditorNode.identifier(simpleName);
        }
        return null;
    }
}
