package com.core.nautical.weather.model.rest;

import bl.a_2;
import bl.b_2;
import bl.c_2;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Weatherdata$$TypeAdapter implements c_2<Weatherdata> {
  private Map<String, a_2<Weatherdata>> attributeBinders = new HashMap<String, a_2<Weatherdata>>();

  private Map<String, b_2<Weatherdata>> childElementBinders = new HashMap<String, b_2<Weatherdata>>();

  public Weatherdata$$TypeAdapter() {
    // The key keeps the xsi: prefix, so the attribute matches only under that exact prefix. The
    // same string is used on write.
    attributeBinders.put("xsi:noNamespaceSchemaLocation", new a_2<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Weatherdata me) throws IOException {
        me.noNamespaceSchemaLocation = reader.I();
      }
    });
    attributeBinders.put("created", new a_2<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Weatherdata me) throws IOException {
        me.created = reader.I();
      }
    });
    childElementBinders.put("product", new b_2<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Weatherdata me) throws IOException {
        // A repeated product or meta element replaces the earlier one, and the last one wins.
        me.product = (Product)scope.b(Product.class).fromXml(reader, scope);
      }
    });
    childElementBinders.put("meta", new b_2<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, zk.b_2 scope, Weatherdata me) throws IOException {
        me.meta = (Meta)scope.b(Meta.class).fromXml(reader, scope);
      }
    });
  }

  @Override
  public Weatherdata fromXml(final XmlReader reader, final zk.b_2 scope) throws IOException {
    final Weatherdata me = new Weatherdata();
    while (reader.h()) {
      final String _attribute_name = reader.D();
      a_2<Weatherdata> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.a() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.A0();
      }
    }
    // Children bind by tag name regardless of their order in the input.
    outer:while(true) {
      if (reader.i()) {
        reader.a();
        final String _tagName = reader.O();
        final b_2<Weatherdata> _childBinder = childElementBinders.get(_tagName);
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
  public void toXml(XmlWriter writer, zk.b_2 scope, Weatherdata value, String elementName) throws IOException {
    // A null value writes nothing, not even an empty element.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.g("weatherdata");
    } else {
      writer.g(elementName);
    }
    if (value.noNamespaceSchemaLocation != null) {
        writer.c("xsi:noNamespaceSchemaLocation", value.noNamespaceSchemaLocation);
    }
    
    if (value.created != null) {
        writer.c("created", value.created);
    }
    
    // product is always written before meta, whatever order the input had.
    if (value.product != null) {
      scope.b(Product.class).toXml(writer, scope, value.product, "product");
    }
    
    if (value.meta != null) {
      scope.b(Meta.class).toXml(writer, scope, value.meta, "meta");
    }
    
    
    writer.h();
  }
}
