/*
 * Converts a wind gust element to a WindGust and back, using only its mps and id attributes. The
 * constructor registers both binders. fromXml applies them, then drains child elements and text.
 * toXml writes each attribute only when its field is non-null.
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

public class WindGust$$TypeAdapter implements TypeAdapter<WindGust> {
  /**
   * Two entries, mps and id, each matched by its exact attribute name.
   */
  private Map<String, AttributeBinder<WindGust>> attributeBinders = new HashMap<String, AttributeBinder<WindGust>>();

  public WindGust$$TypeAdapter() {
    attributeBinders.put("mps", new AttributeBinder<WindGust>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, WindGust me) throws IOException {
        // The parsed double is boxed into the Double field, so an element without mps leaves the
        // field null rather than 0.
        me.mps = reader.nextAttributeValueAsDouble();
      }
    });
    attributeBinders.put("id", new AttributeBinder<WindGust>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig scope, WindGust me) throws IOException {
        me.id = reader.nextAttributeValue();
      }
    });
  }

  @Override
  public WindGust fromXml(final XmlReader reader, final TikXmlConfig scope) throws IOException {
    final WindGust me = new WindGust();
    while (reader.hasAttribute()) {
      final String _attribute_name = reader.nextAttributeName();
      AttributeBinder<WindGust> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.exceptionOnUnreadXml() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Reached for unknown names when strict mode is off, and in every mode for names starting
        // with xmlns.
        reader.skipAttributeValue();
      }
    }
    // Child elements and text content map to nothing. When scope.exceptionOnUnreadXml() holds they throw; otherwise
    // nothing from them is stored.
    while(reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {
        if (scope.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Skips every consecutive child in one pass, entering each with beginElement so that
          // skipRemainingElement can consume it.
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
  public void toXml(XmlWriter writer, TikXmlConfig scope, WindGust value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    // Without a caller-supplied name, the tag defaults to windGust.
    if (elementName == null) {
      writer.beginElement("windGust");
    } else {
      writer.beginElement(elementName);
    }
    
      // Unlike the primitive doubles in Precipitation, mps is written only when present, so an
      // absent mps stays absent after a read and write.
      if (value.mps != null) {
        writer.attribute("mps", value.mps.doubleValue());
      }
    
    if (value.id != null) {
        writer.attribute("id", value.id);
    }
    
    
    writer.endElement();
  }
}
