package com.core.nautical.gpx.parser.model;

import bl.a_2;
import bl.b_2;
import bl.c_2;

import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.ZonedDateTime;

import converter.DateTimeAdapter;

/**
 * Binds a trkpt element to Trkpt and back. lon and lat are attributes; everything else is a child
 * element. Binders are looked up by name, so children may arrive in any order. A repeated child
 * element overwrites the value from the earlier one.
 */
public class Trkpt$$TypeAdapter implements c_2<Trkpt> {

    private Map<String, a_2<Trkpt>> attributeBinders;
    private Map<String, b_2<Trkpt>> childElementBinders;

    /**
     * One converter instance per adapter, used for reading and writing time, so both directions
     * share the same text format.
     */
    private DateTimeAdapter typeConverter = new DateTimeAdapter();

    public Trkpt$$TypeAdapter() {
        this.attributeBinders = new HashMap<String, a_2<Trkpt>>();
        this.childElementBinders = new HashMap<String, b_2<Trkpt>>();

        // Only lon and lat have attribute binders. Any other attribute on trkpt falls through to
        // the unmapped-attribute branch in fromXml.
        attributeBinders.put("lon", new a_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                // The attribute value is stored as a double. If the attribute is missing, this
                // binder never runs and the field keeps 0.0.
                object.lon = reader.J();
            }
        });
        attributeBinders.put("lat", new a_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                object.lat = reader.J();
            }
        });
        childElementBinders.put("pdop", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                // The loop consumes every attribute on the child element before its text is read.
                // Names starting with xmlns are always skipped. Any other attribute is skipped
                // only when config.a() is false; otherwise it throws, so an unexpected attribute
                // on a text element fails the whole parse.
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.pdop = reader.R();
            }
        });
        childElementBinders.put("src", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.src = reader.R();
            }
        });
        childElementBinders.put("dgpsid", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.dgpsid = reader.R();
            }
        });
        childElementBinders.put("sym", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.sym = reader.R();
            }
        });
        childElementBinders.put("sat", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.sat = reader.R();
            }
        });
        // The nested Link is handled by the adapter that config.b returns for Link. That adapter
        // deals with its own attributes and children, so there is no attribute loop here.
        childElementBinders.put("link", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                object.link = config.b(Link.class)
                        .fromXml(reader, config);
            }
        });
        childElementBinders.put("ageofdgpsdata", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.ageofdgpsdata = reader.R();
            }
        });
        childElementBinders.put("cmt", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.cmt = reader.R();
            }
        });
        childElementBinders.put("type", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.type = reader.R();
            }
        });
        childElementBinders.put("hdop", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.hdop = reader.R();
            }
        });
        childElementBinders.put("magvar", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.magvar = reader.R();
            }
        });
        childElementBinders.put("fix", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.fix = reader.R();
            }
        });
        childElementBinders.put("name", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.name = reader.R();
            }
        });
        childElementBinders.put("vdop", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.vdop = reader.R();
            }
        });
        childElementBinders.put("time", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // Any failure from parsing the time text other than TypeConverterNotFoundException
                // is wrapped in IOException. TypeConverterNotFoundException is rethrown unchanged.
                try {
                    object.time = typeConverter.deserialize(reader.R());
                } catch (TypeConverterNotFoundException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        });
        childElementBinders.put("ele", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.ele = reader.R();
            }
        });
        childElementBinders.put("geoidheight", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.geoidheight = reader.R();
            }
        });
        childElementBinders.put("desc", new b_2<Trkpt>() {
            @Override
            public void fromXml(XmlReader reader, zk.b_2 config, Trkpt object) throws IOException {
                while (reader.h()) {
                    String attributeName = reader.D();
                    if (!config.a() || attributeName.startsWith("xmlns")) {
                        reader.A0();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                object.desc = reader.R();
            }
        });
    }

    @Override
    public Trkpt fromXml(XmlReader reader, zk.b_2 config) throws IOException {
        // Starts from a fresh object. Any string, link or time absent from the XML stays null, and
        // the coordinates stay 0.0.
        Trkpt result = new Trkpt();
        // All attributes of trkpt are handled before any child content is read. Matched names go
        // to their binder; unmatched names follow the same xmlns and config.a() rule as child
        // elements.
        while (reader.h()) {
            String attributeName = reader.D();
            a_2<Trkpt> binder = attributeBinders.get(attributeName);
            if (binder != null) {
                binder.fromXml(reader, config, result);
            } else {
                if (!config.a() || attributeName.startsWith("xmlns")) {
                    reader.A0();
                } else {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path "
                            + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            }
        }
        // Reads child content until neither a child element nor text remains. An unbound element
        // or stray text throws when config.a() is true; otherwise it is passed to reader.O0() or
        // reader.S0() and reading continues.
        while (true) {
            if (reader.i()) {
                reader.a();
                String elementName = reader.O();
                b_2<Trkpt> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, result);
                    // reader.c() is called only after a bound child. The unbound path hands the
                    // element to reader.O0() instead.
                    reader.c();
                } else {
                    if (config.a()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '"
                                + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.O0();
                    }
                }
            } else {
                if (reader.l()) {
                    if (config.a()) {
                        throw new IOException("Could not map the xml element's text content at path '"
                                + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.S0();
                    }
                } else {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void toXml(XmlWriter writer, zk.b_2 config, Trkpt data, String elementName) throws IOException {
        // A null Trkpt writes nothing at all, not even an empty element.
        if (data != null) {
            // With no name given, the element is written as trkpt. The nested Link is always
            // written under the name link.
            if (elementName == null) {
                writer.g("trkpt");
            } else {
                writer.g(elementName);
            }
            // The coordinates are always written, so a point read without lon or lat is written
            // back with 0.0.
            writer.a("lon", data.lon);
            writer.a("lat", data.lat);
            // A null field produces no element at all. The inner null check only repeats the outer
            // one. Children are written in this fixed order regardless of the order they were read
            // in.
            if (data.pdop != null) {
                writer.g("pdop");
                if (data.pdop != null) {
                    writer.M(data.pdop);
                }
                writer.h();
            }
            if (data.src != null) {
                writer.g("src");
                if (data.src != null) {
                    writer.M(data.src);
                }
                writer.h();
            }
            if (data.dgpsid != null) {
                writer.g("dgpsid");
                if (data.dgpsid != null) {
                    writer.M(data.dgpsid);
                }
                writer.h();
            }
            if (data.sym != null) {
                writer.g("sym");
                if (data.sym != null) {
                    writer.M(data.sym);
                }
                writer.h();
            }
            if (data.sat != null) {
                writer.g("sat");
                if (data.sat != null) {
                    writer.M(data.sat);
                }
                writer.h();
            }
            if (data.link != null) {
                config.b(Link.class)
                        .toXml(writer, config, data.link, "link");
            }
            if (data.ageofdgpsdata != null) {
                writer.g("ageofdgpsdata");
                if (data.ageofdgpsdata != null) {
                    writer.M(data.ageofdgpsdata);
                }
                writer.h();
            }
            if (data.cmt != null) {
                writer.g("cmt");
                if (data.cmt != null) {
                    writer.M(data.cmt);
                }
                writer.h();
            }
            if (data.type != null) {
                writer.g("type");
                if (data.type != null) {
                    writer.M(data.type);
                }
                writer.h();
            }
            if (data.hdop != null) {
                writer.g("hdop");
                if (data.hdop != null) {
                    writer.M(data.hdop);
                }
                writer.h();
            }
            if (data.magvar != null) {
                writer.g("magvar");
                if (data.magvar != null) {
                    writer.M(data.magvar);
                }
                writer.h();
            }
            if (data.fix != null) {
                writer.g("fix");
                if (data.fix != null) {
                    writer.M(data.fix);
                }
                writer.h();
            }
            if (data.name != null) {
                writer.g("name");
                if (data.name != null) {
                    writer.M(data.name);
                }
                writer.h();
            }
            if (data.vdop != null) {
                writer.g("vdop");
                if (data.vdop != null) {
                    writer.M(data.vdop);
                }
                writer.h();
            }
            // time goes through the same converter as reading, with the same exception handling:
            // TypeConverterNotFoundException passes through unchanged and anything else becomes
            // IOException.
            if (data.time != null) {
                writer.g("time");
                ZonedDateTime time = data.time;
                if (time != null) {
                    try {
                        String content = typeConverter.serialize(time);
                        writer.M(content);
                    } catch (TypeConverterNotFoundException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                }
                writer.h();
            }
            if (data.ele != null) {
                writer.g("ele");
                if (data.ele != null) {
                    writer.M(data.ele);
                }
                writer.h();
            }
            if (data.geoidheight != null) {
                writer.g("geoidheight");
                if (data.geoidheight != null) {
                    writer.M(data.geoidheight);
                }
                writer.h();
            }
            if (data.desc != null) {
                writer.g("desc");
                if (data.desc != null) {
                    writer.M(data.desc);
                }
                writer.h();
            }
            writer.h();
        }
    }
}
