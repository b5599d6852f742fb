package app.logging

/** Where a log line comes from, e.g. a feature or class name. */
class LogSource(val name: String)
