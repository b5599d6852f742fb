/*
 * Maps the temperature element's id, unit and value attributes to Temperature and back; any other
 * attribute is left to the base class.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

public class Temperature$$TypeAdapter extends AttributesTypeAdapter<Temperature> {
  Temperature create() { return new Temperature(); }

  String tag() { return "temperature"; }

  boolean read(String name, XmlReader reader, Temperature t) throws IOException {
    switch (name) {
      case "id": t.id = reader.nextAttributeValue(); return true;
      case "unit": t.unit = reader.nextAttributeValue(); return true;
      case "value": t.value = reader.nextAttributeValueAsDouble(); return true;
      default: return false;
    }
  }

  /**
   * id and unit are left out when null; value is always written.
   */
  void write(XmlWriter writer, Temperature t) throws IOException {
    if (t.id != null) writer.attribute("id", t.id);
    if (t.unit != null) writer.attribute("unit", t.unit);
    writer.attribute("value", t.value);
  }
}
