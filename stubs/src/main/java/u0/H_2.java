// Stand-in for CameraX's ImageAnalysis (shrunk name u0.H_2): no frames come from a device here, so
// there is nothing to analyse; the type only holds the scanner's field.
package u0;

public final class H_2 {}
