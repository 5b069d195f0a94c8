package perf

/** Receives the startup time that StartupTimeObserver measures. */
interface PerfLogger
