package com.core.nautical.weather.model.rest;

import bl.a_2;
import bl.b_2;
import bl.c_2;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the product element: the class attribute and any number of time children, kept in document
 * order.
 */
public class Product$$TypeAdapter implements c_2<Product> {
    private Map<String, a_2<Product>> attributeBinders = new HashMap<String, a_2<Product>>();

    private Map<String, b_2<Product>> childElementBinders = new HashMap<String, b_2<Product>>();

    /**
     * Binder parameters name zk.b_2 in full because bl.b_2 already holds that simple name in this
     * file.
     */
    public Product$$TypeAdapter() {
        attributeBinders.put("class", new a_2<Product>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 scope, Product me) throws IOException {
                me._class = reader.I();
            }
        });
        childElementBinders.put("time", new b_2<Product>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 scope, Product me) throws IOException {
                // The list is created on the first time child only, so a product without any keeps
                // time null, not empty.
                if (me.time == null) {
                    me.time = new ArrayList<Time>();
                }
                // Each time child is appended. Repeated entries are all kept and none is replaced.
                me.time.add((Time)scope.b(Time.class).fromXml(reader, scope));
            }
        });
    }
    
    @Override
    public Product fromXml(final XmlReader reader, final zk.b_2 scope) throws IOException {
        final Product me = new Product();
        while (reader.h()) {
            final String _attribute_name = reader.D();
            a_2<Product> _attributeBinder = attributeBinders.get(_attribute_name);
            if (_attributeBinder != null) {
                _attributeBinder.fromXml(reader, scope, me);
            } else if (scope.a() && !_attribute_name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + _attribute_name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.A0();
            }
        }
        // Children are dispatched by tag name, so their order in the input does not matter. The
        // loop ends only through the final else.
        outer:while(true) {
            if (reader.i()) {
                reader.a();
                final String _tagName = reader.O();
                final b_2<Product> _childBinder = childElementBinders.get(_tagName);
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
    public void toXml(XmlWriter writer, zk.b_2 scope, Product value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        if (elementName == null) {
            writer.g("product");
        } else {
            writer.g(elementName);
        }
        if (value._class != null) {
            writer.c("class", value._class);
        }
        
        // A null list and an empty list both write no time elements, so either one reads back as
        // null.
        if (value.time != null) {
            final List<Time> list = value.time;
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final Time item = list.get(i);
                scope.b(Time.class).toXml(writer, scope, item, "time");
            }
        }
        
        writer.h();
    }
}
