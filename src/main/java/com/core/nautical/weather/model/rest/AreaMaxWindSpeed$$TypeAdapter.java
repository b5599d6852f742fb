/*
 * Maps the areaMaxWindSpeed element's single mps attribute to and from AreaMaxWindSpeed.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

public class AreaMaxWindSpeed$$TypeAdapter extends AttributesTypeAdapter<AreaMaxWindSpeed> {
  AreaMaxWindSpeed create() { return new AreaMaxWindSpeed(); }

  String tag() { return "areaMaxWindSpeed"; }

  boolean read(String name, XmlReader reader, AreaMaxWindSpeed a) throws IOException {
    // Any other attribute name returns false and is left to the base class, which skips it or
    // rejects it.
    if (!name.equals("mps")) return false;
    a.mps = reader.nextAttributeValueAsDouble();
    return true;
  }

  void write(XmlWriter writer, AreaMaxWindSpeed a) throws IOException {
    writer.attribute("mps", a.mps);
  }
}
