/*
 * Class with no state or members; the int constructor ignores its argument and delegates to the
 * private one.
 */
package lanlazo;

public final class Asn1ConstantsO {
    public Asn1ConstantsO(int i) {
        this();
    }

    private Asn1ConstantsO() {
    }
}
