/*
 * Abstract marker type that implements ValueHolder and adds no members of its own.
 */
package app.reflect;

import annotationargs.ValueHolder;

public abstract class ValueMarker implements ValueHolder {
}
