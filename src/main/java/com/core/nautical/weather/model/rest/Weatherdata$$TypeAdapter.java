/*
 * Converts the weatherdata root element to a Weatherdata object and back. Two attributes, the
 * schema location and created, are copied as strings. The product and meta children are each
 * parsed by the adapter the shared config returns for their class. fromXml reads the attributes,
 * then loops over the children until none remain. toXml writes the attributes when set, then
 * product, then meta, whatever order they arrived in.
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

public class Weatherdata$$TypeAdapter implements TypeAdapter<Weatherdata> {
  private Map<String, AttributeBinder<Weatherdata>> attributeBinders = new HashMap<String, AttributeBinder<Weatherdata>>();

  private Map<String, ChildElementBinder<Weatherdata>> childElementBinders = new HashMap<String, ChildElementBinder<Weatherdata>>();

  public Weatherdata$$TypeAdapter() {
    // Matched by its full prefixed name, so it binds only when the reader reports the name with
    // the xsi prefix. The xmlns:xsi declaration starts with xmlns, so it is skipped even in strict
    // mode.
    attributeBinders.put("xsi:noNamespaceSchemaLocation", new AttributeBinder<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Weatherdata me) throws IOException {
        me.noNamespaceSchemaLocation = reader.nextAttributeValue();
      }
    });
    attributeBinders.put("created", new AttributeBinder<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Weatherdata me) throws IOException {
        // created stays a string; no date parsing happens here.
        me.created = reader.nextAttributeValue();
      }
    });
    childElementBinders.put("product", new ChildElementBinder<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Weatherdata me) throws IOException {
        // A second product child would replace the first, because this binder assigns the field
        // rather than appending.
        me.product = (Product)scope.getTypeAdapter(Product.class).fromXml(reader, scope);
      }
    });
    childElementBinders.put("meta", new ChildElementBinder<Weatherdata>() {
      @Override
      public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Weatherdata me) throws IOException {
        me.meta = (Meta)scope.getTypeAdapter(Meta.class).fromXml(reader, scope);
      }
    });
  }

  @Override
  public Weatherdata fromXml(final XmlReader reader, final com.tickaroo.tikxml.TikXmlConfig scope) throws IOException {
    final Weatherdata me = new Weatherdata();
    while (reader.hasAttribute()) {
      final String _attribute_name = reader.nextAttributeName();
      AttributeBinder<Weatherdata> _attributeBinder = attributeBinders.get(_attribute_name);
      if (_attributeBinder != null) {
        _attributeBinder.fromXml(reader, scope, me);
      } else if (scope.exceptionOnUnreadXml() && !_attribute_name.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }
    outer:while(true) {
      if (reader.hasElement()) {
        // Entering the child first lets the binder parse from inside it, and lets
        // skipRemainingElement consume an unknown child whole.
        reader.beginElement();
        final String _tagName = reader.nextElementName();
        final ChildElementBinder<Weatherdata> _childBinder = childElementBinders.get(_tagName);
        if (_childBinder != null) {
          _childBinder.fromXml(reader, scope, me);
          // Closes the child the binder read, leaving the reader at the next sibling.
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
        // Ends once no child element or text is left inside weatherdata.
        break outer;
      }
    }
    return me;
  }

  @Override
  public void toXml(XmlWriter writer, com.tickaroo.tikxml.TikXmlConfig scope, Weatherdata value, String elementName) throws IOException {
    // A null Weatherdata produces no output.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.beginElement("weatherdata");
    } else {
      writer.beginElement(elementName);
    }
    if (value.noNamespaceSchemaLocation != null) {
        writer.attribute("xsi:noNamespaceSchemaLocation", value.noNamespaceSchemaLocation);
    }
    
    if (value.created != null) {
        writer.attribute("created", value.created);
    }
    
    // Product is always written before meta, so a document that had meta first comes back with
    // product first.
    if (value.product != null) {
      scope.getTypeAdapter(Product.class).toXml(writer, scope, value.product, "product");
    }
    
    // Meta is passed whole to its adapter under the tag meta, and nothing is written when it is
    // null.
    if (value.meta != null) {
      scope.getTypeAdapter(Meta.class).toXml(writer, scope, value.meta, "meta");
    }
    
    
    writer.endElement();
  }
}
