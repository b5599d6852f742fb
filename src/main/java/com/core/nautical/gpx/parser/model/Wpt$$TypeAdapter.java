package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.TypeAdapter;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes Wpt through hand-written binders. Binders are looked up by the exact string the
 * reader returns for a name, so each key must match the XML spelling case for case. A name with no
 * entry is treated as unmapped.
 */
public class Wpt$$TypeAdapter implements TypeAdapter<Wpt> {
  /**
   * Both maps are filled only in the constructor and only read afterwards. Each fromXml call
   * builds its own Wpt, so nothing from one document carries into the next.
   */
  private Map<String, AttributeBinder<Wpt>> attributeBinders = new HashMap<String, AttributeBinder<Wpt>>();

  private Map<String, ChildElementBinder<Wpt>> childElementBinders = new HashMap<String, ChildElementBinder<Wpt>>();

  public Wpt$$TypeAdapter() {
    attributeBinders.put("lon", new AttributeBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          value.lon = reader.J();
      }
    });
    attributeBinders.put("lat", new AttributeBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          value.lat = reader.J();
      }
    });
    // Every plain text binder first walks the element's own attributes. When typeConverter.a() is
    // true, any attribute not starting with "xmlns" throws. Otherwise reader.A0() runs and the
    // attribute's value is never stored, so attributes on elements such as pdop never reach Wpt.
    childElementBinders.put("pdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          // A repeated pdop element overwrites the field on each binder call, so the last
          // occurrence wins. The same holds for every child element below.
          value.pdop = reader.R();
      }
    });
    childElementBinders.put("src", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.src = reader.R();
      }
    });
    childElementBinders.put("dgpsid", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.dgpsid = reader.R();
      }
    });
    childElementBinders.put("sym", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.sym = reader.R();
      }
    });
    childElementBinders.put("sat", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.sat = reader.R();
      }
    });
    // Unlike the text binders, link skips the attribute walk and passes the whole element to the
    // object returned by typeConverter.b(Link.class).
    childElementBinders.put("link", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          value.link = typeConverter.b(Link.class).fromXml(reader, typeConverter);
      }
    });
    childElementBinders.put("ageofdgpsdata", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.ageofdgpsdata = reader.R();
      }
    });
    childElementBinders.put("cmt", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.cmt = reader.R();
      }
    });
    childElementBinders.put("type", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.type = reader.R();
      }
    });
    childElementBinders.put("hdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.hdop = reader.R();
      }
    });
    childElementBinders.put("magvar", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.magvar = reader.R();
      }
    });
    childElementBinders.put("fix", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.fix = reader.R();
      }
    });
    childElementBinders.put("name", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.name = reader.R();
      }
    });
    childElementBinders.put("vdop", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.vdop = reader.R();
      }
    });
    childElementBinders.put("time", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.time = reader.R();
      }
    });
    childElementBinders.put("ele", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.ele = reader.R();
      }
    });
    childElementBinders.put("geoidheight", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.geoidheight = reader.R();
      }
    });
    childElementBinders.put("desc", new ChildElementBinder<Wpt>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter,
          Wpt value) throws IOException {
          while (reader.h()) {
            String attribute = reader.D();
            if(typeConverter.a()) {
              if(!attribute.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
              }
            }
            reader.A0();
          }
          value.desc = reader.R();
      }
    });
  }

  @Override
  public Wpt fromXml(XmlReader reader, TikXmlConfig xmlConverter) throws IOException {
    Wpt object = new Wpt();
    // All attributes are handled in this first loop, before the child element loop starts. Only
    // lat and lon have binders.
    while(reader.h()) {
      String attributeName = reader.D();
      AttributeBinder<Wpt> attributeBinder = attributeBinders.get(attributeName);
      if(attributeBinder != null) {
        attributeBinder.fromXml(reader, xmlConverter, object);
      } else {
        if(xmlConverter.a()) {
          // Names starting with "xmlns" never throw, even when xmlConverter.a() is true, so
          // namespace declarations on a wpt element pass. The test is a prefix match, so any other
          // name starting with those five letters passes as well.
          if(!attributeName.startsWith("xmlns")) {
            throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
        }
        reader.A0();
      }
    }

    // The loop ends only when both reader.i() and reader.l() are false. Each pass handles one
    // child element or one run of text.
    while(true) {
      if(reader.i()) {
        reader.a();
        String elementName = reader.O();
        ChildElementBinder<Wpt> childElementBinder = childElementBinders.get(elementName);
        if(childElementBinder != null) {
          childElementBinder.fromXml(reader, xmlConverter, object);
          // Every mapped child, link included, is bracketed by reader.a() before its binder and
          // reader.c() after it.
          reader.c();
        } else {
          // Unknown elements get no xmlns exemption, unlike attributes. When xmlConverter.a() is
          // true, any unmapped child tag throws, including a GPX extensions element, which has no
          // binder here.
          if(xmlConverter.a()) {
            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          reader.O0();
        }
      } else {
        // Text placed directly inside wpt is never stored. It throws when xmlConverter.a() is
        // true; otherwise reader.S0() runs and the text is not kept.
        if(reader.l()) {
          if(xmlConverter.a()) {
            throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          reader.S0();
        } else {
          break;
        }
      }
    }

    return object;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig typeConverter,
      Wpt object, String tagName) throws IOException {
    // A null Wpt writes nothing at all, not even an empty tag.
    if (object == null) {
      return;
    }
    // A null tagName falls back to "wpt". A caller that needs another element name passes it here
    // instead.
    if (tagName == null) {
      writer.g("wpt");
    } else {
      writer.g(tagName);
    }
    // lon and lat are always written, even if never set, so an unset point comes out with both as
    // 0.0.
    writer.a("lon", object.lon);
    writer.a("lat", object.lat);
    // Only non-null fields produce an element, and they are written in this statement order, pdop
    // through desc. Reordering these blocks changes the element order in the output document.
    if (object.pdop != null) {
      writer.g("pdop");
      String obj = object.pdop;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.src != null) {
      writer.g("src");
      String obj = object.src;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.dgpsid != null) {
      writer.g("dgpsid");
      String obj = object.dgpsid;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.sym != null) {
      writer.g("sym");
      String obj = object.sym;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.sat != null) {
      writer.g("sat");
      String obj = object.sat;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.link != null) {
      // The link element is always written under the fixed name "link".
      typeConverter.b(Link.class).toXml(writer, typeConverter, object.link, "link");
    }
    if (object.ageofdgpsdata != null) {
      writer.g("ageofdgpsdata");
      String obj = object.ageofdgpsdata;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.cmt != null) {
      writer.g("cmt");
      String obj = object.cmt;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.type != null) {
      writer.g("type");
      String obj = object.type;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.hdop != null) {
      writer.g("hdop");
      String obj = object.hdop;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.magvar != null) {
      writer.g("magvar");
      String obj = object.magvar;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.fix != null) {
      writer.g("fix");
      String obj = object.fix;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.name != null) {
      writer.g("name");
      String obj = object.name;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.vdop != null) {
      writer.g("vdop");
      String obj = object.vdop;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.time != null) {
      writer.g("time");
      String obj = object.time;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.ele != null) {
      writer.g("ele");
      String obj = object.ele;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.geoidheight != null) {
      writer.g("geoidheight");
      String obj = object.geoidheight;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    if (object.desc != null) {
      writer.g("desc");
      String obj = object.desc;
      if(obj != null) {
        writer.M(obj);
      }
      writer.h();
    }
    // This closing writer.h() pairs with the writer.g() that opened the waypoint tag. Each child
    // block above has its own g and h pair.
    writer.h();
  }
}
