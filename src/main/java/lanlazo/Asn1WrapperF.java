/*
 * Abstract subtype of Asn1Wrapper that adds nothing, passing its constructor argument straight to
 * Asn1Wrapper.
 */
package lanlazo;

public abstract class Asn1WrapperF extends Asn1Wrapper {
    public Asn1WrapperF(Object obj) {
        super(obj);
    }
}
