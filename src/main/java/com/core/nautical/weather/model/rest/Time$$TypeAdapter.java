package com.core.nautical.weather.model.rest;

import bl.a_2;
import bl.b_2;
import bl.c_2;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the time element: the datatype, from and to attributes, plus one location child.
 */
public class Time$$TypeAdapter implements c_2<Time> {
  private Map<String, a_2<Time>> attributeBinders = new HashMap<String, a_2<Time>>();

  private Map<String, b_2<Time>> childElementBinders = new HashMap<String, b_2<Time>>();

  public Time$$TypeAdapter() {
    attributeBinders.put("datatype", new a_2<Time>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Time me) throws IOException {
        me.setDatatype(reader.I());
      }
    });
    attributeBinders.put("from", new a_2<Time>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Time me) throws IOException {
        me.setFrom(reader.I());
      }
    });
    attributeBinders.put("to", new a_2<Time>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Time me) throws IOException {
        me.setTo(reader.I());
      }
    });
    childElementBinders.put("location", new b_2<Time>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Time me) throws IOException {
        // A repeated location element replaces the earlier one, so only the last is kept.
        me.setLocation((Location)scope.b(Location.class).fromXml(reader, scope));
      }
    });
  }

  @Override
  public Time fromXml(final XmlReader reader, final zk.b_2 scope) throws IOException {
    final Time me = new Time();
    while (reader.h()) {
      final String _attribute_name = reader.D();
      a_2<Time> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.a() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.A0();
      }
    }
    // Unknown children throw when scope.a() holds. Otherwise the time is still returned with
    // whatever was bound.
    outer:while(true) {
      if (reader.i()) {
        reader.a();
        final String _tagName = reader.O();
        final b_2<Time> _childBinder = childElementBinders.get(_tagName);
        if (_childBinder != null) {
          _childBinder.fromXml(reader, scope, me);
          reader.c();
        } else if (scope.a()) {
            throw new IOException("Could not map the xml element with the tag name <" + _tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.O0();
        }
      } else if (reader.l()) {
        if (scope.a()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
            reader.S0();
        }
      } else {
        break outer;
      }
    }
    return me;
  }

  @Override
  public void toXml(XmlWriter writer, zk.b_2 scope, Time value, String elementName) throws IOException {
    // A null value writes nothing, not even an empty element.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.g("time");
    } else {
      writer.g(elementName);
    }
    // Attributes are written before the location child because XML keeps attributes inside the
    // start tag. Null ones are left out.
    if (value.getDatatype() != null) {
        writer.c("datatype", value.getDatatype());
    }
    
    if (value.getFrom() != null) {
        writer.c("from", value.getFrom());
    }
    
    if (value.getTo() != null) {
        writer.c("to", value.getTo());
    }
    
    if (value.getLocation() != null) {
      scope.b(Location.class).toXml(writer, scope, value.getLocation(), "location");
    }
    
    
    writer.h();
  }
}
