/*
 * Gives the attribute-only adapters a shared fromXml and toXml. Subclasses create the instance,
 * read one attribute at a time and write the attributes back. Reading takes in every attribute
 * first and then any child content.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

/** Reads and writes an element whose data is held only in attributes, as the generated adapters beside it do. */
abstract class AttributesTypeAdapter<T> implements TypeAdapter<T> {

  /**
   * Called once per fromXml, before any attribute is read.
   */
  abstract T create();

  /** Returns false for an attribute the type does not map. */
  abstract boolean read(String name, XmlReader reader, T instance) throws IOException;

  abstract void write(XmlWriter writer, T instance) throws IOException;

  abstract String tag();

  @Override
  public T fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    T instance = create();
    // An unmapped attribute raises an IOException when the config asks for strict reading;
    // otherwise it is skipped. xmlns declarations are skipped in either case.
    while (reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      if (read(name, reader, instance)) continue;
      if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class.");
      }
      reader.skipAttributeValue();
    }
    // Child elements and text are never mapped. A strict config fails on the first one; otherwise
    // each is skipped, so the reader finishes past this element's content.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (config.exceptionOnUnreadXml()) {
        throw new IOException("Could not map the xml content at path " + reader.getPath() + " to java class.");
      }
      if (reader.hasElement()) {
        reader.beginElement();
        reader.skipRemainingElement();
      } else {
        reader.skipTextContent();
      }
    }
    return instance;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, T instance, String elementName) throws IOException {
    // A null instance writes nothing, and a null elementName falls back to tag().
    if (instance != null) {
      writer.beginElement(elementName == null ? tag() : elementName);
      write(writer, instance);
      writer.endElement();
    }
  }
}
