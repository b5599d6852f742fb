package aisevents

/** Asks the map screen to show the AIS warning dialog. */
class AisWarningEvent
