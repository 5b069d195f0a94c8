/*
 * Lists three event source types, with a shared UtilityHolder instance attached.
 */
package app.facebook.cloudbridge;

public enum EventSourceType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;
    
    public static final UtilityHolder INSTANCE = new UtilityHolder(0);
}
