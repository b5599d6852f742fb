/*
 * Converts between the XML of a waypoint element and a Wpt object, in both directions, for the
 * TikXml library. The constructor fills two maps once, with small binder objects keyed by
 * attribute name and by child tag name. fromXml creates an empty Wpt and routes each attribute of
 * the already opened element through attributeBinders. It then routes each child element through
 * childElementBinders, and skips or rejects anything unmapped depending on exceptionOnUnreadXml.
 * toXml writes the opening tag, the lon and lat attributes, one child element per non-null field
 * and the closing tag. Both directions hand the nested link element to whatever adapter the config
 * returns for Link.class.
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves both reading and writing. The binder maps are filled only in the constructor
 * and are only read by fromXml afterwards.
 */
public class Wpt$$TypeAdapter implements TypeAdapter<Wpt> {
  /**
   * Holds entries only for "lon" and "lat". HashMap lookup matches exactly and is case-sensitive,
   * so an attribute named "LAT" counts as unmapped and goes to the skip-or-throw branch in
   * fromXml.
   */
  private Map<String, AttributeBinder<Wpt>> attributeBinders = new HashMap<String, AttributeBinder<Wpt>>();

  /**
   * Maps each child tag name to the binder that fills the matching Wpt field. There are 18
   * entries: 17 text fields plus link. Any tag not listed here, such as extensions, takes the
   * unmapped branch in fromXml.
   */
  private Map<String, ChildElementBinder<Wpt>> childElementBinders = new HashMap<String, ChildElementBinder<Wpt>>();

  /**
   * Puts each binder in by key. Lookups go by name, so the order of the put calls has no effect on
   * parsing; output order is set separately by toXml.
   */
  public Wpt$$TypeAdapter() {
    attributeBinders.put("lon", new AttributeBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          // Parses the attribute text as a double, so lon="12.5" stores 12.5. If the attribute is
          // absent this never runs, and lon keeps the 0.0 default of the newly created Wpt.
          value.lon = reader.nextAttributeValueAsDouble();
      }
    });
    attributeBinders.put("lat", new AttributeBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          // Same parsing as lon. A wpt element without a lat attribute yields lat == 0.0, which
          // cannot be told apart from a real zero latitude.
          value.lat = reader.nextAttributeValueAsDouble();
      }
    });
    // Every plain text binder first walks the element's own attributes. When typeConverter.exceptionOnUnreadXml() is
    // true, any attribute not starting with "xmlns" throws. Otherwise reader.skipAttributeValue() runs and the
    // attribute's value is never stored, so attributes on elements such as pdop never reach Wpt.
    childElementBinders.put("pdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          // The attributes are consumed first, so the reader sits at the element's content when
          // the text is read. The text is stored as a raw String: pdop "2.1" stays the text "2.1"
          // and is never parsed.
          value.pdop = reader.nextTextContent();
      }
    });
    childElementBinders.put("src", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          // Raw text again; nothing here checks or trims the value before it is stored.
          value.src = reader.nextTextContent();
      }
    });
    childElementBinders.put("dgpsid", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          // Stored as text even when it holds a station number, so the caller has to do any
          // numeric conversion.
          value.dgpsid = reader.nextTextContent();
      }
    });
    childElementBinders.put("sym", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.sym = reader.nextTextContent();
      }
    });
    childElementBinders.put("sat", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          // The satellite count stays a String, e.g. "7", unlike lat and lon, which are converted
          // to doubles.
          value.sat = reader.nextTextContent();
      }
    });
    // Unlike the text binders, link skips the attribute walk and passes the whole element to the
    // object returned by typeConverter.getTypeAdapter(Link.class).
    childElementBinders.put("link", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          // The Link adapter reads the link element's attributes and children from the current
          // position. It leaves the element open, and the caller's reader.endElement() closes it
          // after this binder returns.
          value.link = typeConverter.getTypeAdapter(Link.class).fromXml(reader, typeConverter);
      }
    });
    childElementBinders.put("ageofdgpsdata", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.ageofdgpsdata = reader.nextTextContent();
      }
    });
    childElementBinders.put("cmt", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.cmt = reader.nextTextContent();
      }
    });
    childElementBinders.put("type", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.type = reader.nextTextContent();
      }
    });
    childElementBinders.put("hdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.hdop = reader.nextTextContent();
      }
    });
    childElementBinders.put("magvar", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.magvar = reader.nextTextContent();
      }
    });
    childElementBinders.put("fix", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.fix = reader.nextTextContent();
      }
    });
    childElementBinders.put("name", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.name = reader.nextTextContent();
      }
    });
    childElementBinders.put("vdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.vdop = reader.nextTextContent();
      }
    });
    childElementBinders.put("time", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.time = reader.nextTextContent();
      }
    });
    childElementBinders.put("ele", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.ele = reader.nextTextContent();
      }
    });
    childElementBinders.put("geoidheight", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.geoidheight = reader.nextTextContent();
      }
    });
    childElementBinders.put("desc", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if(typeConverter.exceptionOnUnreadXml()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.skipAttributeValue();
          }
          value.desc = reader.nextTextContent();
      }
    });
  }

  @Override
  public Wpt fromXml(XmlReader reader, TikXmlConfig xmlConverter) throws IOException {
    // A new Wpt starts with null strings, a null link and 0.0 coordinates. Any element missing
    // from the input leaves its field in that state.
    Wpt object = new Wpt();
    // Attributes have to be drained before the child loop, because the reader yields an element's
    // attributes ahead of its content.
    while(reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      AttributeBinder<Wpt> attributeBinder = attributeBinders.get(attributeName);
      if(attributeBinder != null) {
        // The binder reads the value itself, so the reader moves on to the next attribute without
        // a separate skip.
        attributeBinder.fromXml(reader, xmlConverter, object);
      } else {
        if(xmlConverter.exceptionOnUnreadXml()) {
          // Names starting with "xmlns" never throw, even when xmlConverter.exceptionOnUnreadXml() is true, so
          // namespace declarations on a wpt element pass. The test is a prefix match, so any other
          // name starting with those five letters passes as well.
          if(!attributeName.startsWith("xmlns")) {
            throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
        }
        // The value of an unmapped attribute still has to be consumed. Without this call the next
        // nextAttributeName() would start at the leftover value rather than at the next name.
        reader.skipAttributeValue();
      }
    }

    // The loop ends only when both reader.hasElement() and reader.hasTextContent() are false. Each pass handles one
    // child element or one run of text.
    while(true) {
      if(reader.hasElement()) {
        // Steps into the child element before its name is read, so the binder that follows sees
        // the child's attributes and text.
        reader.beginElement();
        String elementName = reader.nextElementName();
        // A tag that appears twice, such as two name elements, runs its binder twice, and the
        // second value overwrites the first.
        ChildElementBinder<Wpt> childElementBinder = childElementBinders.get(elementName);
        if(childElementBinder != null) {
          childElementBinder.fromXml(reader, xmlConverter, object);
          // Every mapped child, link included, is bracketed by reader.beginElement() before its binder and
          // reader.endElement() after it.
          reader.endElement();
        } else {
          // Unknown elements get no xmlns exemption, unlike attributes. When xmlConverter.exceptionOnUnreadXml() is
          // true, any unmapped child tag throws, including a GPX extensions element, which has no
          // binder here.
          if(xmlConverter.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          // Consumes the rest of the unmapped child, nested content and closing tag included, so
          // this branch needs no endElement call and the loop resumes at the next sibling.
          reader.skipRemainingElement();
        }
      } else {
        // Text placed directly inside wpt is never stored. It throws when xmlConverter.exceptionOnUnreadXml() is
        // true; otherwise reader.skipTextContent() runs and the text is not kept.
        if(reader.hasTextContent()) {
          if(xmlConverter.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          reader.skipTextContent();
        } else {
          break;
        }
      }
    }

    // The wpt element itself was opened by the caller and is not closed here. The caller has to
    // close it after this returns.
    return object;
  }

  /**
   * Writes one waypoint element, with its children in a fixed order that need not match the order
   * they were read in.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig typeConverter,
      Wpt object, String tagName) throws IOException {
    // A null waypoint writes nothing at all, not even an empty tag.
    if (object == null) {
      return;
    }
    // Without a tag name the element is written as "wpt". Any other name given by the caller is
    // used as is, with the same attributes and children beneath it.
    if (tagName == null) {
      writer.beginElement("wpt");
    } else {
      writer.beginElement(tagName);
    }
    // lon and lat are primitive doubles, so they are always written. A Wpt whose coordinates were
    // never set writes its 0.0 defaults rather than leaving the attributes out.
    writer.attribute("lon", object.lon);
    writer.attribute("lat", object.lat);
    // A null field produces no element, so absent data is left out rather than written as an empty
    // tag. Children follow this block order whatever order the input had, so a read-then-write
    // round trip can reorder them.
    if (object.pdop != null) {
      writer.beginElement("pdop");
      String obj = object.pdop;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.src != null) {
      // Same null-gated pattern as pdop: the opening tag, the raw text, then the closing tag.
      writer.beginElement("src");
      String obj = object.src;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.dgpsid != null) {
      writer.beginElement("dgpsid");
      String obj = object.dgpsid;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.sym != null) {
      writer.beginElement("sym");
      String obj = object.sym;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.sat != null) {
      // The stored text is written back unchanged, e.g. "7" produces a sat element containing 7.
      writer.beginElement("sat");
      String obj = object.sat;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.link != null) {
      // The Link adapter gets the tag name "link" and writes its own opening and closing tags, so
      // no writer.beginElement() or writer.endElement() surrounds it here.
      typeConverter.getTypeAdapter(Link.class).toXml(writer, typeConverter, object.link, "link");
    }
    if (object.ageofdgpsdata != null) {
      // Written after link, following the block order above rather than any order from the source
      // document.
      writer.beginElement("ageofdgpsdata");
      String obj = object.ageofdgpsdata;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.cmt != null) {
      writer.beginElement("cmt");
      String obj = object.cmt;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.type != null) {
      writer.beginElement("type");
      String obj = object.type;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.hdop != null) {
      writer.beginElement("hdop");
      String obj = object.hdop;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.magvar != null) {
      // Like every other text field, magvar is written back exactly as it was read, with no
      // reformatting.
      writer.beginElement("magvar");
      String obj = object.magvar;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.fix != null) {
      writer.beginElement("fix");
      String obj = object.fix;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.name != null) {
      writer.beginElement("name");
      String obj = object.name;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.vdop != null) {
      writer.beginElement("vdop");
      String obj = object.vdop;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.time != null) {
      // The time text is written back exactly as stored; no date parsing or formatting happens in
      // either direction.
      writer.beginElement("time");
      String obj = object.time;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.ele != null) {
      // Elevation is written as stored text, so a value read as "12.30" is written back as
      // "12.30", not reformatted as a number.
      writer.beginElement("ele");
      String obj = object.ele;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.geoidheight != null) {
      writer.beginElement("geoidheight");
      String obj = object.geoidheight;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    if (object.desc != null) {
      // This is the last child block, so desc is always the final child before the closing tag.
      writer.beginElement("desc");
      String obj = object.desc;
      if(obj != null) {
        writer.textContent(obj);
      }
      writer.endElement();
    }
    // This closing writer.endElement() pairs with the writer.beginElement() that opened the waypoint tag. Each child
    // block above has its own g and h pair.
    writer.endElement();
  }
}
