/*
 * Class with no state or members; the int constructor ignores its argument and delegates to the
 * private one.
 */
package lanlazo;

public final class Asn1ConstantsR {
    public Asn1ConstantsR(int i) {
        this();
    }

    private Asn1ConstantsR() {
    }
}
