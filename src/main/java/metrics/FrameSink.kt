package metrics

/** Receives the frame metrics that FrameMetricsTracker collects per activity. */
interface FrameSink
