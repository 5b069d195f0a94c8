/*
 * Lists three parameter types, with a shared ClassKindClass instance attached.
 */
package app.facebook.cloudbridge;

public enum ParamType {
    ARRAY,
    BOOL,
    INT;
    
    public static final ClassKindClass INSTANCE = new ClassKindClass(0);
}
