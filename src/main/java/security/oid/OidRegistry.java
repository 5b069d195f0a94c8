/*
 * Holds BouncyCastle ASN1ObjectIdentifier constants under a single arc as interface fields. Such
 * fields are implicitly public static final and are initialized in declaration order when the
 * interface is first initialized. Some fields are filled by static helpers that also construct
 * other identifiers and discard them. The boolean initialized exists only so that initialize()
 * runs during that same initialization, after all fields above it.
 */
package security.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the 1.3.6.1.4.1.11591 arc.
 */
public interface OidRegistry {

	/**
	 * 1.3.6.1.4.1.11591.12.2
	 */
	ASN1ObjectIdentifier oidVendorTwelveTwo = createVendorTwelveTwo();

	/**
	 * Creates and discards the sibling identifiers before returning 1.3.6.1.4.1.11591.12.2.
	 */
	static ASN1ObjectIdentifier createVendorTwelveTwo() {
		// The constructor parses its string and throws IllegalArgumentException if it is
		// malformed, so a bad literal here fails interface initialization.
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
		// Only this identifier is returned and stored; the six above are dropped.
		return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
	}

	/**
	 * 1.3.6.1.4.1.11591.13.2.1
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwoOne = createVendorThirteenTwoOne();

	/**
	 * Creates and discards the parent identifiers before returning 1.3.6.1.4.1.11591.13.2.1.
	 */
	static ASN1ObjectIdentifier createVendorThirteenTwoOne() {
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
		// Only this identifier is kept; its two parents are constructed and discarded.
		return new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
	}

	/**
	 * 1.3.6.1.4.1.11591.13.2.2
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwoTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");

	/**
	 * 1.3.6.1.4.1.11591.13.2.3
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwoThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");

	/**
	 * 1.3.6.1.4.1.11591.13.2.4
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwoFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");

	/**
	 * 1.3.6.1.4.1.11591.13.2.21
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwentyOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");

	/**
	 * 1.3.6.1.4.1.11591.13.2.22
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwentyTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");

	/**
	 * 1.3.6.1.4.1.11591.13.2.23
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwentyThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");

	/**
	 * 1.3.6.1.4.1.11591.13.2.24
	 */
	ASN1ObjectIdentifier oidVendorThirteenTwentyFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");

	/**
	 * 1.3.6.1.4.1.11591.13.2.41
	 */
	ASN1ObjectIdentifier oidVendorThirteenFortyOne = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");

	/**
	 * 1.3.6.1.4.1.11591.13.2.42
	 */
	ASN1ObjectIdentifier oidVendorThirteenFortyTwo = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");

	/**
	 * 1.3.6.1.4.1.11591.13.2.43
	 */
	ASN1ObjectIdentifier oidVendorThirteenFortyThree = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");

	/**
	 * 1.3.6.1.4.1.11591.13.2.44
	 */
	ASN1ObjectIdentifier oidVendorThirteenFortyFour = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");

	/**
	 * Always true.
	 */
	boolean initialized = initialize();

	/**
	 * Creates and discards the remaining identifiers of the arc.
	 */
	static boolean initialize() {
		// Runs last in field order, because initialized is declared after all the identifier
		// constants.
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
		// branch("1") appends one more component, giving 1.3.6.1.4.1.11591.15.1, which is also
		// discarded.
		new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15").branch("1");
		// The constant true lets this method serve as the initializer of an interface field.
		return true;
	}

}
