/*
 * Maps the symbol element's id and number attributes to Symbol and back; unknown attributes are
 * left to the base class.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

public class Symbol$$TypeAdapter extends AttributesTypeAdapter<Symbol> {
  Symbol create() { return new Symbol(); }

  String tag() { return "symbol"; }

  boolean read(String name, XmlReader reader, Symbol s) throws IOException {
    switch (name) {
      case "id": s.id = reader.nextAttributeValue(); return true;
      case "number": s.number = reader.nextAttributeValueAsInt(); return true;
      default: return false;
    }
  }

  void write(XmlWriter writer, Symbol s) throws IOException {
    // A null id is left out, but number is always written.
    if (s.id != null) writer.attribute("id", s.id);
    writer.attribute("number", s.number);
  }
}
