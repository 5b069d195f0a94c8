/*
 * Function type taking one Object and returning Object; FolderWithImagesQuery implements it.
 */
package functional;

import kotlin.Function;

@FunctionalInterface
public interface OneArgFunction extends Function {
 Object invoke2(Object p0);
}
