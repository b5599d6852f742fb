/*
 * Maps a Trk to and from XML with the TikXml reader and writer: fromXml fills a new Trk from one
 * element's attributes and children, and toXml writes a Trk back as one element. The constructor
 * fills childElementBinders once, keyed by child tag name, and fromXml looks up each child tag
 * there to pick the code that reads it. Text children such as name or desc are stored as strings.
 * Extensions, link and trkseg are handed to the adapters that the TikXmlConfig returns for their
 * classes. Whether unknown attributes, elements or text raise an IOException or are skipped
 * depends on exceptionOnUnreadXml.
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binding class for the java class {@link Trk}.
 */
public class Trk$$TypeAdapter implements TypeAdapter<Trk> {

  /**
   * All required child element or child element's text content binders with tag name as key
   * for faster access to the correct binder.
   */
  private Map<String, ChildElementBinder<Trk>> childElementBinders
      = new HashMap<String, ChildElementBinder<Trk>>();

  /**
   * Each binder is called after fromXml has begun the child element and read its tag name, and
   * fromXml ends the element once the binder returns, so a binder only consumes that element's
   * attributes and content. A tag that appears twice overwrites its field with the later value,
   * except trkseg, which collects every occurrence.
   */
  public Trk$$TypeAdapter() {
    // This text binder and the ones like it below read and drop any attributes of the child before
    // taking its text content as the field value.
    this.childElementBinders.put("number", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          // Attributes whose name starts with xmlns, such as namespace declarations, are skipped
          // even when exceptionOnUnreadXml is on; any other attribute then aborts parsing.
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.number = reader.nextTextContent();

      }
    });
    // The whole extensions subtree goes to the Extensions adapter from the config, and a later
    // extensions element replaces an earlier one.
    this.childElementBinders.put("extensions", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        value.extensions = typeConverter.getTypeAdapter(Extensions.class).fromXml(reader, typeConverter);

      }
    });
    // Unlike the other fields, repeated trkseg children accumulate in document order.
    this.childElementBinders.put("trkseg", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        // The list is created only on the first trkseg child, so a track without one keeps trkseg
        // null; writing an empty list and reading it back therefore yields null.
        if (value.trkseg == null) {
          value.trkseg = new ArrayList<Trkseg>();
        }

        value.trkseg.add(typeConverter.getTypeAdapter(Trkseg.class).fromXml(reader, typeConverter));

      }
    });
    this.childElementBinders.put("src", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.src = reader.nextTextContent();

      }
    });
    this.childElementBinders.put("name", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.name = reader.nextTextContent();

      }
    });
    this.childElementBinders.put("link", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        value.link = typeConverter.getTypeAdapter(Link.class).fromXml(reader, typeConverter);

      }
    });
    this.childElementBinders.put("cmt", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.cmt = reader.nextTextContent();

      }
    });
    this.childElementBinders.put("type", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.type = reader.nextTextContent();

      }
    });
    this.childElementBinders.put("desc", new ChildElementBinder<Trk>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig typeConverter, Trk value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        }
        reader.skipAttributeValue();
        }
        value.desc = reader.nextTextContent();

      }
    });
  }

  /**
   * Expects the reader to be inside the trk element after its name has been read, and returns the
   * filled Trk without ending that element itself.
   */
  @Override
  public Trk fromXml(XmlReader reader, TikXmlConfig typeConverter) throws IOException {
    Trk result = new Trk();

    // Trk maps no attributes, so each attribute on the trk tag is skipped, or rejected when
    // exceptionOnUnreadXml is on and its name does not start with xmlns.
    while (true) {
      if (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if (typeConverter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
        reader.skipAttributeValue();
      } else {
        break;
      }
    }

    // Runs until the reader reports neither a child element nor text content, which is the only
    // way this method returns normally.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String childElementName = reader.nextElementName();
        // The lookup is exact and case-sensitive, so a child tagged Name instead of name finds no
        // binder and takes the unmapped branch.
        ChildElementBinder<Trk> childElementTypeAdapter = this.childElementBinders.get(childElementName);
        if (childElementTypeAdapter != null) {
          childElementTypeAdapter.fromXml(reader, typeConverter, result);
          // Closed here because binders leave the child element open after reading its content.
          reader.endElement();
        } else {
          if (typeConverter.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            // Unlike a mapped child, no endElement follows this skip.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Loose text directly inside trk, outside any child element, has no field to go to.
        if (typeConverter.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        // Any child that never appeared leaves its field null in the returned Trk.
        return result;
      }
    }
  }

  /**
   * Writes value as one element named name, or trk when name is null, with a child for each
   * non-null field; null fields produce no child, so they read back as null.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig typeConverter, Trk value, String name) throws IOException {

    // A null Trk writes nothing, not even an empty element.
    if (value == null) {
      return;
    }

    if(name == null) {
      writer.beginElement("trk");
    } else {
      writer.beginElement(name);
    }


    // Children are always written in the order number, extensions, trkseg, src, name, link, cmt,
    // type, desc, whatever order they were read in.
    if (value.number != null) {
      writer.beginElement("number");
      String nodeValue = value.number;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    if (value.extensions != null) {

      typeConverter.getTypeAdapter(Extensions.class).toXml(writer, typeConverter, value.extensions, "extensions");
    }

    // Each list item becomes its own trkseg element through the Trkseg adapter, in list order; an
    // empty list writes none.
    List<Trkseg> childList = value.trkseg;
    if (childList != null) {
      int childListSize = childList.size();
      for(int i = 0; i < childListSize; i++) {
        Trkseg itemList = childList.get(i);

        typeConverter.getTypeAdapter(Trkseg.class).toXml(writer, typeConverter, itemList, "trkseg");
      }
    }

    if (value.src != null) {
      writer.beginElement("src");
      String nodeValue = value.src;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    if (value.name != null) {
      writer.beginElement("name");
      String nodeValue = value.name;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    if (value.link != null) {

      typeConverter.getTypeAdapter(Link.class).toXml(writer, typeConverter, value.link, "link");
    }

    if (value.cmt != null) {
      writer.beginElement("cmt");
      String nodeValue = value.cmt;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    if (value.type != null) {
      writer.beginElement("type");
      String nodeValue = value.type;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    if (value.desc != null) {
      writer.beginElement("desc");
      String nodeValue = value.desc;
      if (nodeValue != null) {
        writer.textContent(nodeValue);
      }
      writer.endElement();
    }

    // Closes the element opened for the track itself above.
    writer.endElement();
  }
}
