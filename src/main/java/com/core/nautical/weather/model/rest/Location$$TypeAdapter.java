/*
 * Maps a location XML element to a Location object and back. The constructor fills two lookup
 * tables keyed by XML name, one for attributes and one for child elements. fromXml reads all
 * attributes through the first table, then loops over child elements, sending each to the second;
 * each binder hands the nested parsing to the adapter the config returns for that child's type.
 * toXml writes the attributes first, then each non-null child through its own adapter in a fixed
 * order. Unknown names and stray text fail or are skipped, depending on the config's
 * exceptionOnUnreadXml flag.
 */
package com.core.nautical.weather.model.rest;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Location$$TypeAdapter implements TypeAdapter<Location> {
    /**
     * Binders are looked up by exact, case-sensitive attribute name; a name missing from this map
     * is treated as unread XML.
     */
    private Map<String, AttributeBinder<Location>> attributeBinders = new HashMap();
    /**
     * A child binder runs after fromXml has opened the child and read its name, and fromXml closes
     * the element after the binder returns, so a binder reads only the child's own content.
     */
    private Map<String, ChildElementBinder<Location>> childElementBinders = new HashMap();

    /**
     * Registers one binder per Location field: 3 attributes and 20 child elements. A field added
     * to Location needs an entry here and a write in toXml, or it is neither read nor written.
     */
    public Location$$TypeAdapter() {
        this.attributeBinders.put("altitude", new AttributeBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                // Altitude is stored as the raw attribute text; no numeric conversion happens.
                object.altitude = reader.nextAttributeValue();
            }
        });
        this.attributeBinders.put("latitude", new AttributeBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                // Read as a double; when the attribute is absent the field keeps Java's default of
                // 0.0.
                object.latitude = reader.nextAttributeValueAsDouble();
            }
        });
        this.attributeBinders.put("longitude", new AttributeBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.longitude = reader.nextAttributeValueAsDouble();
            }
        });
        this.childElementBinders.put("maxTemperature", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                // Each child binder follows this pattern: fetch the adapter for the child's class
                // from the config and let it parse the element. A repeated child element of the
                // same name overwrites the earlier value, so only the last one is kept.
                object.maxTemperature = (MaxTemperature) typeAdapterRepository.getTypeAdapter(MaxTemperature.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("symbol", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.symbol = (Symbol) typeAdapterRepository.getTypeAdapter(Symbol.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("highClouds", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.highClouds = (HighClouds) typeAdapterRepository.getTypeAdapter(HighClouds.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("windGust", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.windGust = (WindGust) typeAdapterRepository.getTypeAdapter(WindGust.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("windProbability", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.windProbability = (WindProbability) typeAdapterRepository.getTypeAdapter(WindProbability.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("pressure", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.pressure = (Pressure) typeAdapterRepository.getTypeAdapter(Pressure.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("cloudiness", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.cloudiness = (Cloudiness) typeAdapterRepository.getTypeAdapter(Cloudiness.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("symbolProbability", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.symbolProbability = (SymbolProbability) typeAdapterRepository.getTypeAdapter(SymbolProbability.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("areaMaxWindSpeed", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.areaMaxWindSpeed = (AreaMaxWindSpeed) typeAdapterRepository.getTypeAdapter(AreaMaxWindSpeed.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("precipitation", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.precipitation = (Precipitation) typeAdapterRepository.getTypeAdapter(Precipitation.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("lowClouds", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.lowClouds = (LowClouds) typeAdapterRepository.getTypeAdapter(LowClouds.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("temperatureProbability", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.temperatureProbability = (TemperatureProbability) typeAdapterRepository.getTypeAdapter(TemperatureProbability.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("minTemperature", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.minTemperature = (MinTemperature) typeAdapterRepository.getTypeAdapter(MinTemperature.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("temperature", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.temperature = (Temperature) typeAdapterRepository.getTypeAdapter(Temperature.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("mediumClouds", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.mediumClouds = (MediumClouds) typeAdapterRepository.getTypeAdapter(MediumClouds.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("humidity", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.humidity = (Humidity) typeAdapterRepository.getTypeAdapter(Humidity.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("dewpointTemperature", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.dewpointTemperature = (DewpointTemperature) typeAdapterRepository.getTypeAdapter(DewpointTemperature.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("windDirection", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.windDirection = (WindDirection) typeAdapterRepository.getTypeAdapter(WindDirection.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("windSpeed", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.windSpeed = (WindSpeed) typeAdapterRepository.getTypeAdapter(WindSpeed.class).fromXml(reader, typeAdapterRepository);
            }
        });
        this.childElementBinders.put("fog", new ChildElementBinder<Location>() {
            public void fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository, Location object) throws IOException {
                object.fog = (Fog) typeAdapterRepository.getTypeAdapter(Fog.class).fromXml(reader, typeAdapterRepository);
            }
        });
    }

    public Location fromXml(XmlReader reader, TikXmlConfig typeAdapterRepository) throws IOException {
        // A fresh Location, so any field whose attribute or element never appears stays null, or
        // 0.0 for the coordinates.
        Location instance = new Location();
        // Every branch below either consumes the current attribute's value or throws, which the
        // next hasAttribute check depends on.
        while (reader.hasAttribute()) {
            String attributeTagName = reader.nextAttributeName();
            AttributeBinder<Location> attributebinder = this.attributeBinders.get(attributeTagName);
            if (attributebinder != null) {
                attributebinder.fromXml(reader, typeAdapterRepository, instance);
            } else if (!typeAdapterRepository.exceptionOnUnreadXml() || attributeTagName.startsWith("xmlns")) {
                // Unknown attributes are skipped in lenient mode. Names starting with xmlns are
                // skipped even in strict mode, so namespace declarations never raise an exception.
                reader.skipAttributeValue();
            } else {
                // Strict mode with an unmapped attribute: parsing stops, and the error reports the
                // name and the reader's current path.
                throw new IOException("Could not map the xml attribute with the name '" + attributeTagName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map " + "this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()" + ".");
            }
        }
        // Loops until the reader shows neither a child element nor text content, which is the only
        // normal exit. Closing the location element itself is left to the caller, matching how
        // this loop calls endElement after each child's adapter returns.
        while (true) {
            if (reader.hasElement()) {
                // The child is opened and its name read here, so the binder receives a reader
                // already inside that child.
                reader.beginElement();
                String xmlElementName = reader.nextElementName();
                ChildElementBinder<Location> childBinder = this.childElementBinders.get(xmlElementName);
                if (childBinder != null) {
                    childBinder.fromXml(reader, typeAdapterRepository, instance);
                    // Closes the child once its adapter has read the content, so the next pass
                    // starts at the following sibling.
                    reader.endElement();
                } else if (typeAdapterRepository.exceptionOnUnreadXml()) {
                    // Strict mode: an element with no binder stops parsing, and the error reports
                    // its tag name and path.
                    throw new IOException("Could not map the xml element with the tag name <" + xmlElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map " + "this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()" + ".");
                } else {
                    // Lenient mode: drops the unmapped element together with everything nested
                    // inside it.
                    reader.skipRemainingElement();
                }
            } else if (!reader.hasTextContent()) {
                // No more children and no text, so the location is complete; fields that were
                // never set keep their defaults.
                return instance;
            } else {
                // Location maps no text content, so any text between children counts as unread
                // XML. It is an error in strict mode and skipped otherwise.
                if (typeAdapterRepository.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text " + "content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.skipTextContent();
            }
        }
    }

    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeAdapterRepository, Location object, String elementName) throws IOException {
        // Writes nothing at all for a null object.
        if (object != null) {
            // The element name defaults to "location" when none is given; this method passes
            // explicit names such as "symbol" to each child adapter the same way.
            if (elementName == null) {
                xmlWriter.beginElement("location");
            } else {
                xmlWriter.beginElement(elementName);
            }
            // Attributes are written before any child element because they belong to the opening
            // tag; altitude is left out when null.
            if (object.altitude != null) {
                xmlWriter.attribute("altitude", object.altitude);
            }
            // The coordinates are primitives and always written, so a location parsed without them
            // is written back with 0.0 values.
            xmlWriter.attribute("latitude", object.latitude);
            xmlWriter.attribute("longitude", object.longitude);
            // Children are written in this fixed order, which differs from the field order in
            // Location. Reading does not depend on order because lookup is by name. Null children
            // are left out rather than written as empty elements.
            if (object.maxTemperature != null) {
                typeAdapterRepository.getTypeAdapter(MaxTemperature.class).toXml(xmlWriter, typeAdapterRepository, object.maxTemperature, "maxTemperature");
            }
            if (object.symbol != null) {
                typeAdapterRepository.getTypeAdapter(Symbol.class).toXml(xmlWriter, typeAdapterRepository, object.symbol, "symbol");
            }
            if (object.highClouds != null) {
                typeAdapterRepository.getTypeAdapter(HighClouds.class).toXml(xmlWriter, typeAdapterRepository, object.highClouds, "highClouds");
            }
            if (object.windGust != null) {
                typeAdapterRepository.getTypeAdapter(WindGust.class).toXml(xmlWriter, typeAdapterRepository, object.windGust, "windGust");
            }
            if (object.windProbability != null) {
                typeAdapterRepository.getTypeAdapter(WindProbability.class).toXml(xmlWriter, typeAdapterRepository, object.windProbability, "windProbability");
            }
            if (object.pressure != null) {
                typeAdapterRepository.getTypeAdapter(Pressure.class).toXml(xmlWriter, typeAdapterRepository, object.pressure, "pressure");
            }
            if (object.cloudiness != null) {
                typeAdapterRepository.getTypeAdapter(Cloudiness.class).toXml(xmlWriter, typeAdapterRepository, object.cloudiness, "cloudiness");
            }
            if (object.symbolProbability != null) {
                typeAdapterRepository.getTypeAdapter(SymbolProbability.class).toXml(xmlWriter, typeAdapterRepository, object.symbolProbability, "symbolProbability");
            }
            if (object.areaMaxWindSpeed != null) {
                typeAdapterRepository.getTypeAdapter(AreaMaxWindSpeed.class).toXml(xmlWriter, typeAdapterRepository, object.areaMaxWindSpeed, "areaMaxWindSpeed");
            }
            if (object.precipitation != null) {
                typeAdapterRepository.getTypeAdapter(Precipitation.class).toXml(xmlWriter, typeAdapterRepository, object.precipitation, "precipitation");
            }
            if (object.lowClouds != null) {
                typeAdapterRepository.getTypeAdapter(LowClouds.class).toXml(xmlWriter, typeAdapterRepository, object.lowClouds, "lowClouds");
            }
            if (object.temperatureProbability != null) {
                typeAdapterRepository.getTypeAdapter(TemperatureProbability.class).toXml(xmlWriter, typeAdapterRepository, object.temperatureProbability, "temperatureProbability");
            }
            if (object.minTemperature != null) {
                typeAdapterRepository.getTypeAdapter(MinTemperature.class).toXml(xmlWriter, typeAdapterRepository, object.minTemperature, "minTemperature");
            }
            if (object.temperature != null) {
                typeAdapterRepository.getTypeAdapter(Temperature.class).toXml(xmlWriter, typeAdapterRepository, object.temperature, "temperature");
            }
            if (object.mediumClouds != null) {
                typeAdapterRepository.getTypeAdapter(MediumClouds.class).toXml(xmlWriter, typeAdapterRepository, object.mediumClouds, "mediumClouds");
            }
            if (object.humidity != null) {
                typeAdapterRepository.getTypeAdapter(Humidity.class).toXml(xmlWriter, typeAdapterRepository, object.humidity, "humidity");
            }
            if (object.dewpointTemperature != null) {
                typeAdapterRepository.getTypeAdapter(DewpointTemperature.class).toXml(xmlWriter, typeAdapterRepository, object.dewpointTemperature, "dewpointTemperature");
            }
            if (object.windDirection != null) {
                typeAdapterRepository.getTypeAdapter(WindDirection.class).toXml(xmlWriter, typeAdapterRepository, object.windDirection, "windDirection");
            }
            if (object.windSpeed != null) {
                typeAdapterRepository.getTypeAdapter(WindSpeed.class).toXml(xmlWriter, typeAdapterRepository, object.windSpeed, "windSpeed");
            }
            if (object.fog != null) {
                typeAdapterRepository.getTypeAdapter(Fog.class).toXml(xmlWriter, typeAdapterRepository, object.fog, "fog");
            }
            // Closes the element opened above, after all attributes and children have been
            // written.
            xmlWriter.endElement();
        }
    }
}
