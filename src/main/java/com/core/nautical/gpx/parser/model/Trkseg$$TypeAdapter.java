/*
 * Reads a trkseg element into a Trkseg. Attributes, text and every child other than trkpt are
 * skipped, and each trkpt is read by the configured Trkpt adapter into a list that is created on
 * the first point. Writing uses the given element name, or trkseg when none is given, and writes
 * each point as trkpt.
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

/** Binds a trkseg element to {@link Trkseg}: its trkpt children; anything else is skipped. */
public class Trkseg$$TypeAdapter implements TypeAdapter<Trkseg> {
    @Override
    public Trkseg fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        Trkseg value = new Trkseg();
        // Attributes are skipped even when exceptionOnUnreadXml is set.
        while (reader.hasAttribute()) {
            reader.nextAttributeName();
            reader.skipAttributeValue();
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                if ("trkpt".equals(reader.nextElementName())) {
                    // A segment without points keeps a null list, and toXml then writes an empty
                    // element.
                    if (value.trkpt == null) value.trkpt = new ArrayList<>();
                    value.trkpt.add(config.getTypeAdapter(Trkpt.class).fromXml(reader, config));
                    // The Trkpt adapter reads the content, and this call closes the element that
                    // was opened above.
                    reader.endElement();
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                reader.skipTextContent();
            } else {
                break;
            }
        }
        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Trkseg value, String elementName) throws IOException {
        if (value == null) return;
        writer.beginElement(elementName == null ? "trkseg" : elementName);
        if (value.trkpt != null) {
            for (Trkpt point : value.trkpt) config.getTypeAdapter(Trkpt.class).toXml(writer, config, point, "trkpt");
        }
        writer.endElement();
    }
}
