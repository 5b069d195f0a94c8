/*
 * Empty class; StartupBuilder.build creates one when its defaults field is null.
 */
package app.startup;

public class StartupDefaults {
}
