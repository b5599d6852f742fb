/*
 * Converts between the root gpx element and a Gpx object with TikXml. Reading binds the creator
 * and version attributes, then walks the child elements. It hands metadata, rte, wpt and trk to
 * the adapters that scope.getTypeAdapter returns for those model types, and appends repeated
 * children to lists it creates on first use. Writing declares the nautical prefix used by
 * extension elements, writes the attributes, then writes the children grouped by kind. Unmapped
 * XML throws or is skipped according to scope.exceptionOnUnreadXml().
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Binds a xml element to the attributes of {@link Gpx}. */ public class Gpx$$TypeAdapter implements TypeAdapter<Gpx> {

	/**
	 * Maps an attribute name to its binder. Only creator and version are mapped, and each is
	 * stored as raw text.
	 */
	private Map<String, AttributeBinder<Gpx>> attributeBinders = new HashMap<String, AttributeBinder<Gpx>>();

	/**
	 * Maps a tag name to its binder. Each binder fills one field of the Gpx being built and leaves
	 * nested parsing to the adapter registered for that type.
	 */
	private Map<String, ChildElementBinder<Gpx>> childElementBinders = new HashMap<String, ChildElementBinder<Gpx>>();
	
	

	public Gpx$$TypeAdapter() {
		/* To Attributes */

		attributeBinders.put("creator", new AttributeBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				value.creator = reader.nextAttributeValue();
			}
		});

		attributeBinders.put("version", new AttributeBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				value.version = reader.nextAttributeValue();
			}
		});
		
		
		/* Child Elements */
		childElementBinders.put("metadata", new ChildElementBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				// A second metadata element replaces the first rather than merging with it.
				value.metadata = scope.getTypeAdapter(Metadata.class).fromXml(reader,scope);
			}
		});
		childElementBinders.put("rte", new ChildElementBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				// The list is created on the first matching child, so a file with no rte children
				// leaves rte null rather than empty. The same holds for wpt and trk.
				if(value.rte == null) {
				  value.rte = new ArrayList<Rte>();
				}
				value.rte.add(scope.getTypeAdapter(Rte.class).fromXml(reader,scope));
			}
		});
		childElementBinders.put("wpt", new ChildElementBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				if(value.wpt == null) {
				  value.wpt = new ArrayList<Wpt>();
				}
				value.wpt.add(scope.getTypeAdapter(Wpt.class).fromXml(reader,scope));
			}
		});
		childElementBinders.put("trk", new ChildElementBinder<Gpx>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Gpx value) throws IOException {
				if(value.trk == null) {
				  value.trk = new ArrayList<Trk>();
				}
				value.trk.add(scope.getTypeAdapter(Trk.class).fromXml(reader,scope));
			}
		});
		
	}

	@Override
	public Gpx fromXml(XmlReader reader, TikXmlConfig scope) throws IOException {
		Gpx value = new Gpx();
		
		/* Read all attributes */
		while(reader.hasAttribute()) {
			String attributeName = reader.nextAttributeName();
			AttributeBinder<Gpx> attributeBinder = attributeBinders.get(attributeName);

			// Known attributes are bound, xmlns declarations are always skipped, and any other
			// attribute throws only when exceptionOnUnreadXml is on. For example, <gpx
			// version="1.1" foo="x"> sets version, then throws on foo or skips it.
			if (attributeBinder != null) {
				attributeBinder.fromXml(reader, scope, value);
			} else if (scope.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
					"Have you annotated such a field in your java class to map this xml attribute? " +
					"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipAttributeValue();
			}
		}
		
		while(true) {
			if(reader.hasElement()) {
				// The element is opened and its name read before dispatch. After a binder returns,
				// endElement closes it; an unknown element is consumed by skipRemainingElement
				// instead.
				reader.beginElement();
				String tagName = reader.nextElementName();
				ChildElementBinder<Gpx> childElementBinder = childElementBinders.get(tagName);

				if(childElementBinder != null) {
					childElementBinder.fromXml(reader, scope, value);
					reader.endElement();
				} else {
					if(scope.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. " +
						"Have you annotated such a field in your java class to map this xml attribute? " +
						"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					} else {
						reader.skipRemainingElement();
					}
				}
			} else if(reader.hasTextContent()) { // reader.hasTextContent() investigates if the xml-element has text within its tags or not.
				if(scope.exceptionOnUnreadXml()) {
						throw new IOException( "Could not map the xml element's text content at path '" + reader.getPath() + " to java class. " +
						"Have you annotated such a field in your java class to map the xml element's text content? " +
							"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				} else {
					reader.skipTextContent(); // skips the text content without throwing any exception.
				}

			} else {
				break;
			}
		}
		
		return value;
	}

	@Override
	public void toXml(XmlWriter writer, TikXmlConfig scope, Gpx value, String elementName) throws IOException {
		if(value != null) {
			if(elementName == null) {
				writer.beginElement("gpx");	
			} else {
				writer.beginElement(elementName);	
			}
		
			
			 // Declares the nautical prefix on the root element, so nested extension children
			 // written by Extensions$$TypeAdapter as nautical:maxSpeed resolve to a namespace.
			 writer.namespace("nautical", "http://nautical.example"); 
			
			if (value.creator != null) {
				writer.attribute("creator", value.creator);
			}

			if (value.version != null) {
				writer.attribute("version", value.version);
			}
			
			// Children are written in a fixed order: metadata, rte, wpt, trk. A file that
			// interleaved wpt and trk elements is therefore written back grouped by kind, with the
			// order inside each list kept.
			if (value.metadata != null) {
				scope.getTypeAdapter(Metadata.class).toXml(writer,scope,value.metadata, "metadata");
			}
			// A null list writes nothing, and an empty list writes no elements either.
			if (value.rte != null) {
				for(int i=0, size=value.rte.size(); i < size; i++) {
					Rte listItem = value.rte.get(i);
					scope.getTypeAdapter(Rte.class).toXml(writer, scope, listItem, "rte");
				}
			}
			if (value.wpt != null) {
				for(int i=0, size=value.wpt.size(); i < size; i++) {
					Wpt listItem = value.wpt.get(i);
					scope.getTypeAdapter(Wpt.class).toXml(writer, scope, listItem, "wpt");
				}
			}
			if (value.trk != null) {
				for(int i=0, size=value.trk.size(); i < size; i++) {
					Trk listItem = value.trk.get(i);
					scope.getTypeAdapter(Trk.class).toXml(writer, scope, listItem, "trk");
				}
			}
			writer.endElement();					
		}
	}

}
