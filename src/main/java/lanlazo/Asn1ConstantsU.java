/*
 * Abstract class with no members; the int constructor ignores its argument and delegates to the
 * private one.
 */
package lanlazo;

public abstract class Asn1ConstantsU {
    public Asn1ConstantsU(int i) {
        this();
    }

    private Asn1ConstantsU() {
    }
}
