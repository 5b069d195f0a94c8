/*
 * Subclass whose only addition is a no-argument constructor passing the fixed value 0.8f to the
 * superclass constructor.
 */
package app.nortarex.map;

import core.AdExpiryTimer;

public class DefaultStrengthFilter extends AdExpiryTimer {

    public DefaultStrengthFilter() {
        super(0.8f);
    }
}
