/*
 * Maps a precipitation XML element to a Precipitation object and back, using only the element's
 * attributes. The constructor fills a name-to-binder map once. fromXml looks up each attribute
 * name in that map and lets the matching binder write the parsed value straight into
 * Precipitation's package-private field. It then drains any child elements or text without storing
 * them. toXml writes the element, the unit when set, and the three numeric attributes in every
 * case.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.tickaroo.tikxml.TikXmlConfig;

public class Precipitation$$TypeAdapter implements TypeAdapter<Precipitation> {
  /**
   * Keyed by the exact attribute name, so lookup is case-sensitive. The map is filled only in the
   * constructor and is reused by every fromXml call on this adapter.
   */
  private Map<String, AttributeBinder<Precipitation>> attributeBinders = new HashMap<String, AttributeBinder<Precipitation>>();

  public Precipitation$$TypeAdapter() {
    attributeBinders.put("unit", new AttributeBinder<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, Precipitation me) throws IOException {
        me.unit = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("maxvalue", new AttributeBinder<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, Precipitation me) throws IOException {
        // Parsed as a double by the reader. An element that lacks this attribute leaves the field
        // at its default of 0.0, and the same holds for value and minvalue.
        me.maxvalue = reader.nextAttributeValueAsDouble();
      }
    });
    attributeBinders.put("value", new AttributeBinder<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, Precipitation me) throws IOException {
        me.value = reader.nextAttributeValueAsDouble();
      }
    });
    attributeBinders.put("minvalue", new AttributeBinder<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, Precipitation me) throws IOException {
        me.minvalue = reader.nextAttributeValueAsDouble();
      }
    });
  }

  @Override
  public Precipitation fromXml(final XmlReader reader, final TikXmlConfig scope) throws IOException {
    final Precipitation me = new Precipitation();
    // Each pass reads one attribute name and then binds, throws or skips its value, so the reader
    // moves on to the next attribute.
    while (reader.hasAttribute()) {
      final String _attribute_name = reader.nextAttributeName();
      AttributeBinder<Precipitation> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.exceptionOnUnreadXml() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Runs when no binder exists and either strict mode is off or the name starts with xmlns.
        // For example, xmlns:foo is skipped even when exceptionOnUnreadXml() is true.
        reader.skipAttributeValue();
      }
    }
    // No child element or text content maps to a field here. When scope.exceptionOnUnreadXml() holds, either one
    // throws; otherwise nothing from it is stored on the result.
    while(reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (scope.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Skips every consecutive child in one pass. beginElement enters each child and
          // skipRemainingElement consumes the rest of it, so the outer loop then sees the next
          // text or the end.
          while (reader.hasElement()) {
            reader.beginElement();
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        if (scope.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
            reader.skipTextContent();
        }
      }
    }
    return me;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig scope, Precipitation value, String elementName) throws IOException {
    // A null value writes nothing at all, not even an empty element.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.beginElement("precipitation");
    } else {
      writer.beginElement(elementName);
    }
    // The unit is a reference and is left out when null. The three doubles below are primitives
    // and are always emitted, so an element read without maxvalue is written back with maxvalue
    // zero.
    if (value.unit != null) {
        writer.attribute("unit", value.unit);
    }
    
      writer.attribute("maxvalue", value.maxvalue);
    
      writer.attribute("value", value.value);
    
      writer.attribute("minvalue", value.minvalue);
    
    
    writer.endElement();
  }
}
