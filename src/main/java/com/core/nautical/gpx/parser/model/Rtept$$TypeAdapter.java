/*
 * Maps a route-point element to and from a Rtept object for the TikXml streaming reader and
 * writer. The constructor fills two lookup tables once, one keyed by attribute name and one by
 * child element name. Each entry is a small binder that writes one field of the object. fromXml
 * walks the current element's attributes and then its children, sends each name through those
 * tables, and skips or rejects anything unbound depending on config.exceptionOnUnreadXml(). toXml
 * works in the other direction in a fixed order: lat and lon become attributes and each non-null
 * field becomes its own child element, with time passing through a shared DateTimeAdapter both
 * ways and link through whatever adapter the config returns for Link.
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.ZonedDateTime;

import converter.DateTimeAdapter;

/**
 * An instance keeps its binder tables and converter as instance state. The binders only touch the
 * Rtept passed to them, so the tables are built once and reused for every element read.
 */
public class Rtept$$TypeAdapter implements TypeAdapter<Rtept> {

    /**
     * Keyed by the exact attribute name. Lookups are case-sensitive, so an attribute named LAT
     * finds no binder and is treated as unknown in fromXml.
     */
    private Map<String, AttributeBinder<Rtept>> attributeBinders = new HashMap<>();
    /**
     * Keyed by the exact child element name. fromXml begins the child before calling its binder
     * and ends it after the binder returns.
     */
    private Map<String, ChildElementBinder<Rtept>> childElementBinders = new HashMap<>();
    /**
     * One converter, used both to read and to write the time element.
     */
    private DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();

    public Rtept$$TypeAdapter() {
         // The reader converts the attribute text to a double. A repeated lon attribute overwrites
         // the earlier value, so the last one wins.
         attributeBinders.put("lon", new AttributeBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
                 object.lon = reader.nextAttributeValueAsDouble();
             }
         });
         // Same as lon: the value is read as a double and the last occurrence wins.
         attributeBinders.put("lat", new AttributeBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
                 object.lat = reader.nextAttributeValueAsDouble();
             }
         });
         // Each plain-text binder first drains the child's own attributes so the reader is past
         // them before nextTextContent returns the element text. Every binder of this shape
         // follows the same steps, and only the target field differs.
         childElementBinders.put("pdop", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 // Names starting with "xmlns" never raise here, so namespace declarations
					 // pass even when config.exceptionOnUnreadXml() is true. The loop continues either way.
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 // When nothing is raised, the attribute value is still consumed, because no
					 // attribute of a child element maps to a field.
					 reader.skipAttributeValue();
				 }
                 // Stored as the text the reader returns, with no numeric parsing here. If the
                 // element appears twice, the second text replaces the first.
                 object.pdop = reader.nextTextContent();
             }
         });
         childElementBinders.put("src", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.src = reader.nextTextContent();
             }
         });
         childElementBinders.put("dgpsid", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.dgpsid = reader.nextTextContent();
             }
         });
         childElementBinders.put("sym", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.sym = reader.nextTextContent();
             }
         });
         childElementBinders.put("sat", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.sat = reader.nextTextContent();
             }
         });
         // The whole child, attributes included, is handed to the Link adapter from the config, so
         // unlike the text binders there is no attribute loop here.
         childElementBinders.put("link", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
                 // The returned object replaces any earlier one, so with two link children only
                 // the last is kept.
                 object.link = config.getTypeAdapter(Link.class).fromXml(reader, config);
             }
         });
         childElementBinders.put("ageofdgpsdata", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.ageofdgpsdata = reader.nextTextContent();
             }
         });
         childElementBinders.put("cmt", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.cmt = reader.nextTextContent();
             }
         });
         childElementBinders.put("type", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.type = reader.nextTextContent();
             }
         });
         childElementBinders.put("hdop", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.hdop = reader.nextTextContent();
             }
         });
         childElementBinders.put("magvar", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.magvar = reader.nextTextContent();
             }
         });
         childElementBinders.put("fix", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.fix = reader.nextTextContent();
             }
         });
         childElementBinders.put("name", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.name = reader.nextTextContent();
             }
         });
         childElementBinders.put("vdop", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.vdop = reader.nextTextContent();
             }
         });
         // Handles attributes like the text binders do, but parses the text into a date-time
         // instead of storing it raw.
         childElementBinders.put("time", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
				  // The element text goes through the shared adapter.
				  // TypeConverterNotFoundException passes through unchanged, while any other
				  // failure, such as text the converter rejects, is wrapped in an IOException so
				  // the method keeps its declared exception type.
				  try {
					 object.time = dateTimeAdapter.read(reader.nextTextContent());
				 } catch(TypeConverterNotFoundException e) {
					 throw e;
				 } catch (Exception e) {
					 throw new IOException(e);
				 }
             }
         });
         childElementBinders.put("ele", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.ele = reader.nextTextContent();
             }
         });
         childElementBinders.put("geoidheight", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.geoidheight = reader.nextTextContent();
             }
         });
         childElementBinders.put("desc", new ChildElementBinder<Rtept>() {
             @Override
             public void fromXml(XmlReader reader, TikXmlConfig config, Rtept object) throws IOException {
				 // read the attrs
				 while(reader.hasAttribute()) {
					 String attrName = reader.nextAttributeName();
					 if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
						 throw new IOException("Unread attribute \'" + attrName + "\' at path " + reader.getPath());
					 }
					 reader.skipAttributeValue();
				 }
                 object.desc = reader.nextTextContent();
             }
         });
    }

    @Override
    public Rtept fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A fresh object is created for each element. Fields with no matching attribute or child
        // keep their defaults: 0.0 for lat and lon, null for the rest.
        Rtept instance = new Rtept();

        // Read all attributes of this xml node
        while(reader.hasAttribute()) {
            String tagName = reader.nextAttributeName();
            // Returns null for any name not registered in the constructor, which is anything other
            // than lat and lon.
            AttributeBinder<Rtept> attrBinder = attributeBinders.get(tagName);

            if (attrBinder != null) {
                // The binder consumes the attribute value itself, so no skip is needed on this
                // path.
                attrBinder.fromXml(reader, config, instance);
            } else {
                // Unknown attributes raise only when config.exceptionOnUnreadXml() is true and the name lacks the
                // xmlns prefix. Otherwise they are passed over.
                if(config.exceptionOnUnreadXml() && !tagName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name \'" + tagName + "\' at path " + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // The value is still consumed so that the next hasAttribute call moves on to the
                // following attribute.
                reader.skipAttributeValue();

            }
        }

        // Read all child elements of this xml node
        while (true) {
            if (reader.hasElement()) {
                // The child is opened here and closed after its binder returns, so every binder
                // sees the reader positioned inside the child.
                reader.beginElement();
                String tagName = reader.nextElementName();

                // Any child name not registered in the constructor returns null here.
                ChildElementBinder<Rtept> childElementBinder = childElementBinders.get(tagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    // Closes the child the binder just read. Binders never call endElement
                    // themselves.
                    reader.endElement();
                } else {
                    // An unbound element such as extensions raises only when config.exceptionOnUnreadXml() is true.
                    // Otherwise it is passed over with O0 and reading continues with the next
                    // sibling.
                    if(config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path \'" + reader.getPath() +
                            "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Loose text between children is not bound to any field. It raises only when
                // config.exceptionOnUnreadXml() is true.
                if(config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // The text is consumed so that the next pass of the loop can reach later children.
                reader.skipTextContent();
            } else {
                break;
            }
        }

        // The object is returned even when no attribute or child matched, in which case it holds
        // only defaults.
        return instance;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Rtept object, String elementName) throws IOException {
        // A null object writes nothing at all, not even an empty element.
        if(object == null) {
            return;
        }

        // A null name falls back to rtept. The link child below uses this same parameter to be
        // written under the name link.
        if (elementName == null) {
            writer.beginElement("rtept");
        } else {
            writer.beginElement(elementName);
        }

		// lon and lat are written on every call with no null check because they are primitives, so
		// an object that never had them set comes out with 0.0 for both. They must come straight
		// after beginElement and before any child element, because attributes belong to the start
		// tag.
		writer.attribute("lon", object.lon);

		writer.attribute("lat", object.lat);

        // Each string field becomes a child element only when it is non-null. An empty string
        // still produces an empty element. The output order is fixed by this sequence, not by the
        // order in which elements were read.
        if(object.pdop != null) {
            writer.beginElement("pdop");
            String objToWrite = object.pdop;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.src != null) {
            writer.beginElement("src");
            String objToWrite = object.src;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.dgpsid != null) {
            writer.beginElement("dgpsid");
            String objToWrite = object.dgpsid;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.sym != null) {
            writer.beginElement("sym");
            String objToWrite = object.sym;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.sat != null) {
            writer.beginElement("sat");
            String objToWrite = object.sat;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }

        // The Link adapter opens and closes its own element under the name given here.
        if(object.link != null) {
            config.getTypeAdapter(Link.class).toXml(writer, config, object.link, "link");
        }



        if(object.ageofdgpsdata != null) {
            writer.beginElement("ageofdgpsdata");
            String objToWrite = object.ageofdgpsdata;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.cmt != null) {
            writer.beginElement("cmt");
            String objToWrite = object.cmt;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.type != null) {
            writer.beginElement("type");
            String objToWrite = object.type;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.hdop != null) {
            writer.beginElement("hdop");
            String objToWrite = object.hdop;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.magvar != null) {
            writer.beginElement("magvar");
            String objToWrite = object.magvar;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.fix != null) {
            writer.beginElement("fix");
            String objToWrite = object.fix;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.name != null) {
            writer.beginElement("name");
            String objToWrite = object.name;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.vdop != null) {
            writer.beginElement("vdop");
            String objToWrite = object.vdop;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        // Formatting failures are handled as in reading: TypeConverterNotFoundException passes
        // through unchanged, and anything else is wrapped in an IOException.
        if(object.time != null) {
            writer.beginElement("time");

            ZonedDateTime objToWrite = object.time;
            if(objToWrite != null) {
                try {
                    String strToWrite = dateTimeAdapter.write(objToWrite);
                    writer.textContent(strToWrite);
                } catch(TypeConverterNotFoundException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            writer.endElement();
        }
        if(object.ele != null) {
            writer.beginElement("ele");
            String objToWrite = object.ele;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.geoidheight != null) {
            writer.beginElement("geoidheight");
            String objToWrite = object.geoidheight;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }
        if(object.desc != null) {
            writer.beginElement("desc");
            String objToWrite = object.desc;
            if(objToWrite != null) {
                writer.textContent(objToWrite);
            }
            writer.endElement();
        }

        // Closes the element begun above. Every path after the null check reaches this line unless
        // an exception is thrown first.
        writer.endElement();
    }


}
