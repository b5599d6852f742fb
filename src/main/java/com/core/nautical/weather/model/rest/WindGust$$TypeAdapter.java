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
 * Maps the windGust element, which has only the id and mps attributes.
 */
public class WindGust$$TypeAdapter implements c_2<WindGust> {
  private Map<String, a_2<WindGust>> attributeBinders = new HashMap<String, a_2<WindGust>>();

  public WindGust$$TypeAdapter() {
    attributeBinders.put("mps", new a_2<WindGust>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, WindGust me) throws IOException {
        // A missing attribute never reaches this binder, so mps stays null in that case.
        me.mps = reader.J();
      }
    });
    attributeBinders.put("id", new a_2<WindGust>() {
      @Override
      public void fromXml(XmlReader reader, b_2 scope, WindGust me) throws IOException {
        me.id = reader.I();
      }
    });
  }

  @Override
  public WindGust fromXml(final XmlReader reader, final b_2 scope) throws IOException {
    final WindGust me = new WindGust();
    while (reader.h()) {
      final String _attribute_name = reader.D();
      a_2<WindGust> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.a() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.A0();
      }
    }
    // Child elements and text content map to nothing. When scope.a() holds they throw; otherwise
    // nothing from them is stored.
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
  public void toXml(XmlWriter writer, b_2 scope, WindGust value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.g("windGust");
    } else {
      writer.g(elementName);
    }
    
      // Unlike Precipitation, a null mps is left out rather than written, so its absence survives
      // a round trip.
      if (value.mps != null) {
        writer.a("mps", value.mps.doubleValue());
      }
    
    if (value.id != null) {
        writer.c("id", value.id);
    }
    
    
    writer.h();
  }
}
