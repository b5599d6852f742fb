/*
 * Reads and writes a WindSpeed as a single XML element for TikXml. The constructor fills a map
 * from attribute name to a binder that parses that one attribute into one field. fromXml sends
 * each attribute of the element through that map and then consumes any child elements or text.
 * toXml writes the same four attributes back out. Unknown attributes, child elements and text
 * either raise an IOException or are skipped, depending on the config's exceptionOnUnreadXml flag.
 * Attributes whose names start with xmlns are never rejected.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.tickaroo.tikxml.TikXmlConfig;

public class WindSpeed$$TypeAdapter implements TypeAdapter<WindSpeed> {

  /**
   * Keyed by the exact attribute name. A name with no entry falls through to the unknown-attribute
   * branch in fromXml.
   */
  private Map<String, AttributeBinder<WindSpeed>> attributeBinders = new HashMap<>();

  public WindSpeed$$TypeAdapter() {

    // Each binder assigns WindSpeed's package-private fields directly, which works only because
    // this adapter sits in the same package as WindSpeed.
    attributeBinders.put("mps", new AttributeBinder<WindSpeed>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context, WindSpeed instance) throws IOException {
            instance.mps = reader.nextAttributeValueAsDouble();
          }
        });
    attributeBinders.put("name", new AttributeBinder<WindSpeed>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context, WindSpeed instance) throws IOException {
            instance.name = reader.nextAttributeValue();
          }
        });
    attributeBinders.put("id", new AttributeBinder<WindSpeed>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context, WindSpeed instance) throws IOException {
            instance.id = reader.nextAttributeValue();
          }
        });
    attributeBinders.put("beaufort", new AttributeBinder<WindSpeed>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig context, WindSpeed instance) throws IOException {
            instance.beaufort = reader.nextAttributeValueAsInt();
          }
        });

  }

  @Override
  public WindSpeed fromXml(XmlReader reader, TikXmlConfig context) throws IOException {

    WindSpeed windSpeed = new WindSpeed();
    // All attributes are consumed before any child content is looked at, and this loop ends once
    // the element has no attributes left.
    while (reader.hasAttribute()) {
      String attrName = null;
      AttributeBinder<WindSpeed> binder = null;


      attrName = reader.nextAttributeName();
      // Looking up by name means attribute order in the XML does not matter, and if the same name
      // is read twice, the later binder call overwrites the field.
      binder = attributeBinders.get(attrName);

      if (binder != null) {
        binder.fromXml(reader, context, windSpeed);
      } else {
        // Unknown attribute: fail if configured to, xmlns declarations are always skipped
        if (context.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // The value must still be consumed so that the reader moves on to the next attribute
          // name.
          reader.skipAttributeValue();
        }
      }
    }
    // WindSpeed maps no child elements or text, so everything after the attributes is either an
    // error or skipped. The loop runs until the element has neither kind of content left.
    while (reader.hasElement() || reader.hasTextContent()) {
      if (reader.hasElement()) {

        if (context.exceptionOnUnreadXml()) {
          // nextElementName is read here only so that the error message can name the offending
          // tag.
          throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Skip this element including its children
          while (reader.hasElement()) {
            // Consecutive child elements are skipped one after another in this inner loop, and any
            // text between them is handled by the outer loop.
            reader.beginElement();
            reader.skipRemainingElement();
          }
        }

      } else if (reader.hasTextContent()) {
        if (context.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Skip the text content
          reader.skipTextContent();
        }
      }
    }

    // Attributes missing from the XML leave fields at their Java defaults: 0 for mps and beaufort,
    // null for name and id.
    return windSpeed;
  }

  @Override
  public void toXml(com.tickaroo.tikxml.XmlWriter writer, TikXmlConfig context, WindSpeed windSpeed, String elementName)
      throws IOException {
    // A null WindSpeed writes nothing, not even an empty element.
    if (windSpeed != null) {
      // A null elementName falls back to the tag windSpeed.
      if (elementName == null) {
        writer.beginElement("windSpeed");
      } else {
        writer.beginElement(elementName);
      }
      // mps and beaufort are primitives and are always written, so an unset value is written as 0
      // rather than left out. Only name and id are skipped when null.
      writer.attribute("mps", windSpeed.mps);

      if (windSpeed.name != null) {
        writer.attribute("name", windSpeed.name);
      }


      if (windSpeed.id != null) {
        writer.attribute("id", windSpeed.id);
      }


      writer.attribute("beaufort", windSpeed.beaufort);

      writer.endElement();
    }
  }
}
