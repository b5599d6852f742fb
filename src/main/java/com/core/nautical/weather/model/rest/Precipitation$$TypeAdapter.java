package com.core.nautical.weather.model.rest;

import bl.a_2;
import bl.c_2;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import zk.b_2;

/**
 * Maps the precipitation element, which has four attributes, no child elements and no text
 * content.
 */
public class Precipitation$$TypeAdapter implements c_2<Precipitation> {
  /**
   * Keys are matched exactly and case-sensitively against attribute names, with one binder per
   * attribute.
   */
  private Map<String, a_2<Precipitation>> attributeBinders = new HashMap<String, a_2<Precipitation>>();

  public Precipitation$$TypeAdapter() {
    attributeBinders.put("unit", new a_2<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, Precipitation me) throws IOException {
        me.unit = reader.I();
      }
    });
    attributeBinders.put("maxvalue", new a_2<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, Precipitation me) throws IOException {
        me.maxvalue = reader.J();
      }
    });
    attributeBinders.put("value", new a_2<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, Precipitation me) throws IOException {
        me.value = reader.J();
      }
    });
    attributeBinders.put("minvalue", new a_2<Precipitation>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, Precipitation me) throws IOException {
        me.minvalue = reader.J();
      }
    });
  }

  @Override
  public Precipitation fromXml(final XmlReader reader, final b_2 scope) throws IOException {
    final Precipitation me = new Precipitation();
    while (reader.h()) {
      final String _attribute_name = reader.D();
      a_2<Precipitation> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.a() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.A0();
      }
    }
    // No child element or text content maps to a field here. When scope.a() holds, either one
    // throws; otherwise nothing from it is stored on the result.
    while(reader.i() || reader.l()) {
      if (reader.i()) {
        if (scope.a()) {
            throw new IOException("Could not map the xml element with the tag name '" + reader.O() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          while (reader.i()) {
            reader.a();
            reader.O0();
          }
        }
      } else if (reader.l()) {
        if (scope.a()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
            reader.S0();
        }
      }
    }
    return me;
  }

  @Override
  public void toXml(XmlWriter writer, b_2 scope, Precipitation value, String elementName) throws IOException {
    // A null value writes nothing, not even an empty element.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.g("precipitation");
    } else {
      writer.g(elementName);
    }
    // Only unit is optional on write. The three numbers are always written, so a value never read
    // comes out as 0.0.
    if (value.unit != null) {
        writer.c("unit", value.unit);
    }
    
      writer.a("maxvalue", value.maxvalue);
    
      writer.a("value", value.value);
    
      writer.a("minvalue", value.minvalue);
    
    
    writer.h();
  }
}
