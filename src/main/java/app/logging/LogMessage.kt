package app.logging

/** The text of one log line. */
class LogMessage(val text: String)
