package gpx

/** A part of the GPX import that the component fills by member injection. */
class GpxImportScreen
