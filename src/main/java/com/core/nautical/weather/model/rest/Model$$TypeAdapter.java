/*
 * Maps a model XML element to a Model object and back, handling only its six string attributes.
 * fromXml reads the attributes through a binder table keyed by name. It then consumes any child
 * elements or text, which Model has no place for, and fails or skips them depending on the
 * config's exceptionOnUnreadXml flag. toXml writes the element with whichever attributes are
 * non-null.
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

public class Model$$TypeAdapter implements TypeAdapter<Model> {
    /**
     * Keyed by exact attribute name; all six binders store the raw attribute text unchanged.
     */
    private Map<String, AttributeBinder<Model>> attributeBinders = new HashMap();

    /**
     * One binder per Model field; a new field needs an entry here and a matching write in toXml.
     */
    public Model$$TypeAdapter() {
        this.attributeBinders.put("nextrun", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.nextrun = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("termin", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.termin = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("name", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.name = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("runended", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.runended = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("from", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.from = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("to", new AttributeBinder<Model>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Model object) throws IOException {
                object.to = reader.nextAttributeValue();
            }
        });
    }

    public Model fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository) throws IOException {
        // Starts from an empty Model, so every attribute missing from the XML leaves its field
        // null.
        Model instance = new Model();
        // Every branch consumes the current attribute's value or throws, which the next
        // hasAttribute check relies on.
        while (reader.hasAttribute()) {
            String attributeTagName = reader.nextAttributeName();
            AttributeBinder<Model> attributebinder = this.attributeBinders.get(attributeTagName);
            if (attributebinder != null) {
                attributebinder.fromXml(reader, typeAdapterRepository, instance);
            } else if (!typeAdapterRepository.exceptionOnUnreadXml() || attributeTagName.startsWith("xmlns")) {
                // Names starting with xmlns are skipped even in strict mode, so namespace
                // declarations are tolerated.
                reader.skipAttributeValue();
            } else {
                throw new IOException("Could not map the xml attribute with the name '" + attributeTagName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map " + "this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()" + ".");
            }
        }
        while (true) {
            // The only normal exit: nothing but the closing tag remains, and ending it is left to
            // the caller.
            if (!reader.hasElement() && !reader.hasTextContent()) {
                return instance;
            }
            if (reader.hasElement()) {
                if (typeAdapterRepository.exceptionOnUnreadXml()) {
                    // The element name is read here only to build the error message.
                    throw new IOException("Could not map the xml element with the tag name '" + reader.nextElementName() + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map " + "this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()" + ".");
                }
                // Lenient mode skips every consecutive child element, including its nested
                // content, then loops back to check for text.
                while (reader.hasElement()) {
                    reader.beginElement();
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (typeAdapterRepository.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text " + "content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // Model has no field for text content, so it is skipped once the strict-mode check
                // has passed.
                reader.skipTextContent();
            }
        }
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeAdapterRepository, Model object,
            String elementName) throws IOException {
        // Writes nothing for a null object; the element name defaults to "model" when none is
        // given.
        if (object != null) {
            if (elementName == null) {
                xmlWriter.beginElement("model");
            } else {
                xmlWriter.beginElement(elementName);
            }
            // Each attribute is written only when set, so absent attributes stay absent on a round
            // trip instead of being written as empty values.
            if (object.nextrun != null) {
                xmlWriter.attribute("nextrun", object.nextrun);
            }
            if (object.termin != null) {
                xmlWriter.attribute("termin", object.termin);
            }

            if (object.name != null) {
                xmlWriter.attribute("name", object.name);
            }
            if (object.runended != null) {
                xmlWriter.attribute("runended", object.runended);
            }
            if (object.from != null) {
                xmlWriter.attribute("from", object.from);
            }
            if (object.to != null) {
                xmlWriter.attribute("to", object.to);
            }
            // No child elements are ever written, matching the read side, which maps none.
            xmlWriter.endElement();
        }
    }
}
