package harbourevents

/** The harbour layer was toggled. */
class HarbourLayerEvent
