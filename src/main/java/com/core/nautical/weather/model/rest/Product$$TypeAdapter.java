/*
 * Converts a product element to a Product and back. The class attribute goes into the _class
 * field. Each time child is parsed by the Time adapter fetched from the shared config and appended
 * in document order. Parsing reads all attributes first, then walks the children until neither an
 * element nor text remains. Writing mirrors this by emitting the class attribute and one time
 * child per list entry.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Product$$TypeAdapter implements TypeAdapter<Product> {
    /**
     * Holds one attribute binder, for class, which is stored in _class because class cannot be a
     * Java field name.
     */
    private Map<String, AttributeBinder<Product>> attributeBinders = new HashMap<String, AttributeBinder<Product>>();

    /**
     * Binders keyed by child tag name. Each binder is entered with the child already opened by
     * fromXml, which closes the child with endElement after the binder returns.
     */
    private Map<String, ChildElementBinder<Product>> childElementBinders = new HashMap<String, ChildElementBinder<Product>>();

    /**
     * Binder parameters name com.tickaroo.tikxml.TikXmlConfig in full because com.tickaroo.tikxml.typeadapter.ChildElementBinder already holds that simple name in this
     * file.
     */
    public Product$$TypeAdapter() {
        attributeBinders.put("class", new AttributeBinder<Product>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Product me) throws IOException {
                me._class = reader.nextAttributeValue();
            }
        });
        childElementBinders.put("time", new ChildElementBinder<Product>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig scope, Product me) throws IOException {
                // The list is created only on the first time child, so a product with no time
                // children keeps time as null rather than an empty list.
                if (me.time == null) {
                    me.time = new ArrayList<Time>();
                }
                // Each parsed Time is appended, so three time children yield a three-element list
                // in their XML order.
                me.time.add((Time)scope.getTypeAdapter(Time.class).fromXml(reader, scope));
            }
        });
    }
    
    @Override
    public Product fromXml(final XmlReader reader, final com.tickaroo.tikxml.TikXmlConfig scope) throws IOException {
        final Product me = new Product();
        while (reader.hasAttribute()) {
            final String _attribute_name = reader.nextAttributeName();
            AttributeBinder<Product> _attributeBinder = attributeBinders.get(_attribute_name);
            if (_attributeBinder != null) {
                _attributeBinder.fromXml(reader, scope, me);
            } else if (scope.exceptionOnUnreadXml() && !_attribute_name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }
        // Loops until the reader reports neither a child element nor text, which means the
        // product's content is used up. When product is read as a weatherdata child, the
        // Weatherdata loop then closes it.
        outer:while(true) {
            if (reader.hasElement()) {
                // The child is opened before its name is read. A known tag is then closed by
                // endElement after its binder runs, while skipRemainingElement consumes an unknown
                // one whole.
                reader.beginElement();
                final String _tagName = reader.nextElementName();
                final ChildElementBinder<Product> _childBinder = childElementBinders.get(_tagName);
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
                break outer;
            }
        }
        return me;
    }
    
    @Override
    public void toXml(XmlWriter writer, com.tickaroo.tikxml.TikXmlConfig scope, Product value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        if (elementName == null) {
            writer.beginElement("product");
        } else {
            writer.beginElement(elementName);
        }
        if (value._class != null) {
            writer.attribute("class", value._class);
        }
        
        // A null list writes no time children, and so does an empty list. Reading that output back
        // leaves time null, not empty.
        if (value.time != null) {
            final List<Time> list = value.time;
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final Time item = list.get(i);
                // Each entry goes through the Time adapter under the tag time. A null entry writes
                // nothing, because that adapter returns early on null.
                scope.getTypeAdapter(Time.class).toXml(writer, scope, item, "time");
            }
        }
        
        writer.endElement();
    }
}
