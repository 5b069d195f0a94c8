/*
 * Exposes one check that takes a feature string and a version string.
 */
package app.dom;

public interface DOMImplementation
{
  boolean hasFeature(String feature, String version);
}
