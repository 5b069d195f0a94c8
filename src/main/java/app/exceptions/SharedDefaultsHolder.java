/*
 * Holds one SharedValue, created when the class loads and shared through a static field.
 */
package app.exceptions;

import shared.SharedValue;

public abstract class SharedDefaultsHolder {
    public static final SharedValue sharedValue = new SharedValue();
}
