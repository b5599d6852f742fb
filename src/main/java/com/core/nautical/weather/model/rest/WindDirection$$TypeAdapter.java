/*
 * Reads and writes the three XML attributes of WindDirection for the AttributesTypeAdapter base,
 * setting its package-private fields directly.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

public class WindDirection$$TypeAdapter extends AttributesTypeAdapter<WindDirection> {
  WindDirection create() { return new WindDirection(); }

  String tag() { return "windDirection"; }

  /**
   * Returns true once an attribute is stored, and false for any other name without touching the
   * reader.
   */
  boolean read(String name, XmlReader reader, WindDirection w) throws IOException {
    switch (name) {
      case "id": w.id = reader.nextAttributeValue(); return true;
      case "deg": w.deg = reader.nextAttributeValueAsDouble(); return true;
      case "name": w.name = reader.nextAttributeValue(); return true;
      default: return false;
    }
  }

  void write(XmlWriter writer, WindDirection w) throws IOException {
    if (w.id != null) writer.attribute("id", w.id);
    // deg is a primitive, so it is always written, as 0.0 when no deg was read; id and name are
    // skipped when null.
    writer.attribute("deg", w.deg);
    if (w.name != null) writer.attribute("name", w.name);
  }
}
