package app.metrics

import perf.PerfLogger

/** The app's frame-metrics sink: the tracker logs what it collects. */
object FrameSink : metrics.FrameSink

/** The app's startup-time sink: the observer logs what it measures. */
object StartupSink : PerfLogger
