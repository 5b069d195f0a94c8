/*
 * Empty implementation of the OCSP status type with no state.
 */
package crypto.ocsp;

public class OcspStore implements OcspStatus
{
}
