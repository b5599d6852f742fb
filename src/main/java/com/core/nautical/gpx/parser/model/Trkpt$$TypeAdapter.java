/*
 * Maps a track point between XML and a Trkpt object using the tikxml reader and writer. The
 * constructor builds two lookup tables, one from attribute name to binder and one from child tag
 * name to binder, and each binder writes one Trkpt field straight from the reader. fromXml reads
 * every attribute of the element first and then loops over its child content, sending each name to
 * its binder or to the skip-or-throw path chosen by config.exceptionOnUnreadXml(). toXml does the
 * reverse in a fixed order: it writes lon and lat as attributes, then one child element per
 * non-null field. The nested link is delegated both ways to the Link adapter registered in config.
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.ZonedDateTime;

import converter.DateTimeAdapter;

public class Trkpt$$TypeAdapter implements TypeAdapter<Trkpt> {

    /**
     * Keyed by attribute name and holding only lon and lat. fromXml sends a name found here to its
     * binder; any other name goes to the skip-or-throw rule.
     */
    private Map<String, AttributeBinder<Trkpt>> attributeBinders;
    /**
     * Keyed by child tag name. Because lookup is by name, children may come in any order. A
     * repeated tag runs its binder again, so the last occurrence overwrites the field.
     */
    private Map<String, ChildElementBinder<Trkpt>> childElementBinders;

    /**
     * A single converter instance serves both directions of the time element: deserialize in the
     * reading binder and serialize in toXml.
     */
    private DateTimeAdapter typeConverter = new DateTimeAdapter();

    /**
     * Fills both maps once per adapter instance, so every later fromXml call reuses the same
     * binders. A binder runs with the reader placed either at an attribute value whose name is
     * already consumed, or inside a child element whose name is already consumed.
     */
    public Trkpt$$TypeAdapter() {
        this.attributeBinders = new HashMap<String, AttributeBinder<Trkpt>>();
        this.childElementBinders = new HashMap<String, ChildElementBinder<Trkpt>>();

        attributeBinders.put("lon", new AttributeBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                // Parses the attribute text as a double, so lon="4.5" becomes 4.5. If the
                // attribute is absent, this binder never runs and lon keeps the default 0.0.
                object.lon = reader.nextAttributeValueAsDouble();
            }
        });
        attributeBinders.put("lat", new AttributeBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                // Same as lon: the value is parsed to a double, and lat stays 0.0 when the
                // attribute is missing.
                object.lat = reader.nextAttributeValueAsDouble();
            }
        });
        childElementBinders.put("pdop", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                // The loop consumes every attribute on the child element before its text is read.
                // Names starting with xmlns are always skipped. Any other attribute is skipped
                // only when config.exceptionOnUnreadXml() is false; otherwise it throws, so an unexpected attribute
                // on a text element fails the whole parse.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The text is stored as read, with no numeric parsing, so <pdop>1.2</pdop> gives
                // the string "1.2". If the element never appears, the field stays null.
                object.pdop = reader.nextTextContent();
            }
        });
        childElementBinders.put("src", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                // Same attribute rule as pdop: xmlns-prefixed names are always skipped, and other
                // names are skipped or fail the parse depending on config.exceptionOnUnreadXml().
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The raw text content becomes src. Because this binder runs again for a second
                // <src>, a repeated tag replaces the earlier value.
                object.src = reader.nextTextContent();
            }
        });
        childElementBinders.put("dgpsid", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // dgpsid is kept as text, so the caller converts it if it needs a number.
                object.dgpsid = reader.nextTextContent();
            }
        });
        childElementBinders.put("sym", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The sym text is stored unchanged.
                object.sym = reader.nextTextContent();
            }
        });
        childElementBinders.put("sat", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // sat is kept as a string even though it usually holds a count, and callers parse
                // it themselves.
                object.sat = reader.nextTextContent();
            }
        });
        childElementBinders.put("link", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                // The whole <link> subtree is read by the Link adapter looked up in config, and
                // that adapter handles Link's own attributes. For that reason there is no
                // attribute loop here. The reader has already entered the element, and the
                // enclosing loop in fromXml calls endElement after this returns.
                object.link = config.getTypeAdapter(Link.class)
                        .fromXml(reader, config);
            }
        });
        childElementBinders.put("ageofdgpsdata", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The text is stored as read in ageofdgpsdata.
                object.ageofdgpsdata = reader.nextTextContent();
            }
        });
        childElementBinders.put("cmt", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // cmt keeps its text exactly as read.
                object.cmt = reader.nextTextContent();
            }
        });
        childElementBinders.put("type", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The content of the type element goes to Trkpt.type as a plain string.
                object.type = reader.nextTextContent();
            }
        });
        childElementBinders.put("hdop", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // hdop is stored as the raw string and is not parsed.
                object.hdop = reader.nextTextContent();
            }
        });
        childElementBinders.put("magvar", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // magvar is stored as the raw string.
                object.magvar = reader.nextTextContent();
            }
        });
        childElementBinders.put("fix", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // fix is kept as text.
                object.fix = reader.nextTextContent();
            }
        });
        childElementBinders.put("name", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The name element's text becomes name.
                object.name = reader.nextTextContent();
            }
        });
        childElementBinders.put("vdop", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // vdop is stored as the raw string.
                object.vdop = reader.nextTextContent();
            }
        });
        childElementBinders.put("time", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // time is the only child converted on read: its text goes through
                // typeConverter.deserialize.
                try {
                    object.time = typeConverter.deserialize(reader.nextTextContent());
                } catch (TypeConverterNotFoundException e) {
                    // TypeConverterNotFoundException is rethrown unchanged so that it keeps its
                    // own type instead of being wrapped.
                    throw e;
                } catch (Exception e) {
                    // Any other failure from deserialize is wrapped in IOException, so a bad
                    // timestamp surfaces through the IOException declared by fromXml and its cause
                    // is kept.
                    throw new IOException(e);
                }
            }
        });
        childElementBinders.put("ele", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // ele is stored as text, not as a number.
                object.ele = reader.nextTextContent();
            }
        });
        childElementBinders.put("geoidheight", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // geoidheight is kept as the raw string.
                object.geoidheight = reader.nextTextContent();
            }
        });
        childElementBinders.put("desc", new ChildElementBinder<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, Trkpt object) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // desc is the last entry registered, and its text is stored as read.
                object.desc = reader.nextTextContent();
            }
        });
    }

    /**
     * Expects the reader to be just past this element's name, with beginElement and
     * nextElementName already called by the caller, as this method itself does for its children.
     * It returns without consuming the element's end, which the caller closes. Each call builds a
     * new Trkpt.
     */
    @Override
    public Trkpt fromXml(XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config) throws IOException {
        Trkpt result = new Trkpt();
        // All attributes of trkpt are handled before any child content is read. Matched names go
        // to their binder; unmatched names follow the same xmlns and config.exceptionOnUnreadXml() rule as child
        // elements.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            AttributeBinder<Trkpt> binder = attributeBinders.get(attributeName);
            if (binder != null) {
                // The binder reads the value itself, which moves the reader on to the next
                // attribute.
                binder.fromXml(reader, config, result);
            } else {
                if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                    // The value has to be consumed even when it is ignored, or the next
                    // nextAttributeName call would find an unread value.
                    reader.skipAttributeValue();
                } else {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path "
                            + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            }
        }
        // Reads child content until neither a child element nor text remains. An unbound element
        // or stray text throws when config.exceptionOnUnreadXml() is true; otherwise it is passed to reader.skipRemainingElement() or
        // reader.skipTextContent() and reading continues.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                // The name is read right after beginElement and used as the key into
                // childElementBinders.
                String elementName = reader.nextElementName();
                ChildElementBinder<Trkpt> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, result);
                    // reader.endElement() is called only after a bound child. The unbound path hands the
                    // element to reader.skipRemainingElement() instead.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '"
                                + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Skips the rest of this unknown child, including its subtree and its end
                        // tag. That is why endElement is not called on this path.
                        reader.skipRemainingElement();
                    }
                }
            } else {
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '"
                                + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Stray text between children is dropped when the config tolerates unread
                        // XML.
                        reader.skipTextContent();
                    }
                } else {
                    // No child element and no text remain, so the content of this element is
                    // finished. The reader is left at the element's end for the caller.
                    break;
                }
            }
        }

        // Fields with no matching child are still null, and lon and lat are 0.0 if their
        // attributes were missing.
        return result;
    }

    /**
     * Writes nothing when data is null. A null elementName falls back to the tag "trkpt", while a
     * caller embedding a Trkpt under another tag passes that name, just as this method passes
     * "link" for its nested Link.
     */
    @Override
    public void toXml(XmlWriter writer, com.tickaroo.tikxml.TikXmlConfig config, Trkpt data, String elementName) throws IOException {
        if (data != null) {
            if (elementName == null) {
                writer.beginElement("trkpt");
            } else {
                writer.beginElement(elementName);
            }
            // lon and lat are written every time, so an unset coordinate comes out as 0.0. They
            // come before any child element because attributes have to be written while the start
            // tag is still open.
            writer.attribute("lon", data.lon);
            writer.attribute("lat", data.lat);
            // Each text child is written only when its field is non-null, so a null field produces
            // no element and reads back as null. Children are always written in this fixed
            // sequence, although fromXml accepts any order.
            if (data.pdop != null) {
                writer.beginElement("pdop");
                if (data.pdop != null) {
                    writer.textContent(data.pdop);
                }
                writer.endElement();
            }
            if (data.src != null) {
                writer.beginElement("src");
                if (data.src != null) {
                    writer.textContent(data.src);
                }
                writer.endElement();
            }
            if (data.dgpsid != null) {
                writer.beginElement("dgpsid");
                if (data.dgpsid != null) {
                    writer.textContent(data.dgpsid);
                }
                writer.endElement();
            }
            if (data.sym != null) {
                writer.beginElement("sym");
                if (data.sym != null) {
                    writer.textContent(data.sym);
                }
                writer.endElement();
            }
            if (data.sat != null) {
                writer.beginElement("sat");
                if (data.sat != null) {
                    writer.textContent(data.sat);
                }
                writer.endElement();
            }
            if (data.link != null) {
                // The Link adapter from config writes the whole element under the tag name "link",
                // including opening and closing it.
                config.getTypeAdapter(Link.class)
                        .toXml(writer, config, data.link, "link");
            }
            if (data.ageofdgpsdata != null) {
                writer.beginElement("ageofdgpsdata");
                if (data.ageofdgpsdata != null) {
                    writer.textContent(data.ageofdgpsdata);
                }
                writer.endElement();
            }
            if (data.cmt != null) {
                writer.beginElement("cmt");
                if (data.cmt != null) {
                    writer.textContent(data.cmt);
                }
                writer.endElement();
            }
            if (data.type != null) {
                writer.beginElement("type");
                if (data.type != null) {
                    writer.textContent(data.type);
                }
                writer.endElement();
            }
            if (data.hdop != null) {
                writer.beginElement("hdop");
                if (data.hdop != null) {
                    writer.textContent(data.hdop);
                }
                writer.endElement();
            }
            if (data.magvar != null) {
                writer.beginElement("magvar");
                if (data.magvar != null) {
                    writer.textContent(data.magvar);
                }
                writer.endElement();
            }
            if (data.fix != null) {
                writer.beginElement("fix");
                if (data.fix != null) {
                    writer.textContent(data.fix);
                }
                writer.endElement();
            }
            if (data.name != null) {
                writer.beginElement("name");
                if (data.name != null) {
                    writer.textContent(data.name);
                }
                writer.endElement();
            }
            if (data.vdop != null) {
                writer.beginElement("vdop");
                if (data.vdop != null) {
                    writer.textContent(data.vdop);
                }
                writer.endElement();
            }
            // time is the only child converted on write: typeConverter.serialize turns the
            // ZonedDateTime into the text content.
            if (data.time != null) {
                writer.beginElement("time");
                ZonedDateTime time = data.time;
                if (time != null) {
                    try {
                        String content = typeConverter.serialize(time);
                        writer.textContent(content);
                    } catch (TypeConverterNotFoundException e) {
                        // As on read, TypeConverterNotFoundException passes through unchanged.
                        throw e;
                    } catch (Exception e) {
                        // Other serialization failures become an IOException whose cause is the
                        // original exception.
                        throw new IOException(e);
                    }
                }
                writer.endElement();
            }
            // ele is written back as the same string that was read.
            if (data.ele != null) {
                writer.beginElement("ele");
                if (data.ele != null) {
                    writer.textContent(data.ele);
                }
                writer.endElement();
            }
            if (data.geoidheight != null) {
                writer.beginElement("geoidheight");
                if (data.geoidheight != null) {
                    writer.textContent(data.geoidheight);
                }
                writer.endElement();
            }
            // desc is the last child written.
            if (data.desc != null) {
                writer.beginElement("desc");
                if (data.desc != null) {
                    writer.textContent(data.desc);
                }
                writer.endElement();
            }
            // Closes the element opened at the start, whether it was named "trkpt" or elementName.
            writer.endElement();
        }
    }
}
