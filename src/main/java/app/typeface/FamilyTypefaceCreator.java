/*
 * Builds a Typeface through reflection. getFamilyCreateMethod looks up Typeface's hidden
 * createFromFamiliesWithDefault and makes it accessible. createTypeface wraps one family object in
 * an array of the inherited fontFamilyClass and invokes the inherited createFromFamiliesMethod
 * statically.
 */
package app.typeface;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamilyTypefaceCreator extends TypefaceCreator {
    @Override // app.typeface.TypefaceCreator
    public final Typeface createTypeface(Object familyTypeface) {
        try {
            Object array = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(array, 0, familyTypeface);
            Method method = this.createFromFamiliesMethod;
            // The single family becomes a one-element array, "sans-serif" is the fallback name,
            // and -1 fills both int parameters.
            Object[] args = {array, "sans-serif", -1, -1};
            return (Typeface) method.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // app.typeface.TypefaceCreator
    public final Method getFamilyCreateMethod(Class fontFamily) throws NoSuchMethodException {
        // The parameter types must match exactly: an array of fontFamily, then String, int and
        // int.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(fontFamily, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }
}
