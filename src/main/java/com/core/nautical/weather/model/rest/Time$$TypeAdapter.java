/*
 * Converts a time element to a Time object and back. The from, to and datatype attributes are
 * stored as raw strings through Time's setters. A location child is parsed by the Location adapter
 * taken from the shared config. fromXml reads the attributes first, then steps through the
 * children, binding location and skipping or rejecting anything else. toXml writes the three
 * attributes when they are set, then the location child.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Time$$TypeAdapter implements TypeAdapter<Time> {
  /**
   * Three attribute binders, for datatype, from and to, each matched by its exact name.
   */
  private Map<String, AttributeBinder<Time>> attributeBinders = new HashMap<String, AttributeBinder<Time>>();

  /**
   * Only location has a child binder, so any other tag counts as unread XML.
   */
  private Map<String, ChildElementBinder<Time>> childElementBinders = new HashMap<String, ChildElementBinder<Time>>();

  public Time$$TypeAdapter() {
    attributeBinders.put("datatype", new AttributeBinder<Time>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Time me) throws IOException {
        me.setDatatype(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("from", new AttributeBinder<Time>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Time me) throws IOException {
        // The value is kept as text; the time bounds are not parsed here.
        me.setFrom(reader.nextAttributeValue());
      }
    });
    attributeBinders.put("to", new AttributeBinder<Time>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Time me) throws IOException {
        me.setTo(reader.nextAttributeValue());
      }
    });
    childElementBinders.put("location", new ChildElementBinder<Time>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Time me) throws IOException {
        // If a time holds several location children, each one replaces the previous, so the last
        // one wins.
        me.setLocation((Location)scope.getTypeAdapter(Location.class).fromXml(reader, scope));
      }
    });
  }

  @Override
  public Time fromXml(final XmlReader reader, final com.tickaroo.tikxml.TikXmlConfig scope) throws IOException {
    final Time me = new Time();
    while (reader.hasAttribute()) {
      final String _attribute_name = reader.nextAttributeName();
      AttributeBinder<Time> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.exceptionOnUnreadXml() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        // Unknown attributes land here unless strict mode rejects them. Names starting with xmlns
        // land here in every mode.
        reader.skipAttributeValue();
      }
    }
    // Unknown children throw when scope.exceptionOnUnreadXml() holds. Otherwise the time is still returned with
    // whatever was bound.
    outer:while(true) {
      if (reader.hasElement()) {
        // The child is opened before its tag is read, so either the binder or skipRemainingElement
        // works inside it. After a binder runs, the child is closed by endElement.
        reader.beginElement();
        final String _tagName = reader.nextElementName();
        final ChildElementBinder<Time> _childBinder = childElementBinders.get(_tagName);
        if (_childBinder != null) {
          _childBinder.fromXml(reader, scope, me);
          reader.endElement();
        } else if (scope.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + _tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        if (scope.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
            reader.skipTextContent();
        }
      } else {
        // Neither an element nor text remains, so the time's content is used up.
        break outer;
      }
    }
    return me;
  }

  @Override
  public void toXml(XmlWriter writer, com.tickaroo.tikxml.TikXmlConfig scope, Time value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    // The tag defaults to time when the caller passes no name. The Product adapter always passes
    // time.
    if (elementName == null) {
      writer.beginElement("time");
    } else {
      writer.beginElement(elementName);
    }
    if (value.getDatatype() != null) {
        writer.attribute("datatype", value.getDatatype());
    }
    
    if (value.getFrom() != null) {
        writer.attribute("from", value.getFrom());
    }
    
    if (value.getTo() != null) {
        writer.attribute("to", value.getTo());
    }
    
    // Location is written after all three attributes, since attributes belong to the start tag.
    // Nothing is written for a null location.
    if (value.getLocation() != null) {
      scope.getTypeAdapter(Location.class).toXml(writer, scope, value.getLocation(), "location");
    }
    
    
    writer.endElement();
  }
}
