package providers;

import types.TypeInfo;

/**
 * Anything that can report the TypeInfo it provides.
 */
public interface TypedProvider {
    /**
     * Gets the {@link TypeInfo} of this provider.
     *
     * @return The {@link TypeInfo} for this provider.
     */
    TypeInfo getType();
}
