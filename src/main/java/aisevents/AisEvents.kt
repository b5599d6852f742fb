package aisevents

/** Asks the map screen to show the AIS warning dialog. */
class AisWarningEvent

/** Asks the map screen to open a web link. */
class OpenLinkEvent(val link: String)
