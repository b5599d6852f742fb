/*
 * Maps an extensions element to an Extensions object and back with TikXml. Reading skips or
 * rejects every attribute on the element, then sends each child element to a binder chosen by its
 * tag name; only nautical:maxSpeed is bound, and it is read as a double. Writing opens the
 * element, writes maxSpeed as a child and closes the element. Whether unmapped XML throws or is
 * skipped depends on scope.exceptionOnUnreadXml().
 */
package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Binds a xml element to the attributes of {@link Extensions}. */ public class Extensions$$TypeAdapter implements TypeAdapter<Extensions> {

	/**
	 * Maps a tag name to its binder. Each binder reads one child's content into the Extensions
	 * instance that fromXml passes in.
	 */
	private Map<String, ChildElementBinder<Extensions>> childElementBinders = new HashMap<String, ChildElementBinder<Extensions>>();
	
	

	public Extensions$$TypeAdapter() {
		
		childElementBinders.put("nautical:maxSpeed", new ChildElementBinder<Extensions>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Extensions value) throws IOException {
				
			// Attributes on the maxSpeed child have no field. Namespace declarations starting with
			// xmlns are always skipped; any other attribute throws only when exceptionOnUnreadXml
			// is on.
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				// The enclosing loop closes the element with endElement after this returns, so the
				// binder reads only the text content.
				value.maxSpeed = reader.nextTextContentAsDouble();
			}
		});
	}

	@Override
	public Extensions fromXml(XmlReader reader, TikXmlConfig scope) throws IOException {
		Extensions value = new Extensions();
		
		/* Read all attributes */
		while(reader.hasAttribute()) {
			String attributeName = reader.nextAttributeName();

			if (scope.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
					"Have you annotated such a field in your java class to map this xml attribute? " +
					"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipAttributeValue();
			}
		}
		
		// The loop consumes child elements and stray text until neither is left. endElement is
		// called only after a binder ran; an unknown child is consumed by skipRemainingElement
		// instead.
		while(true) {
			if(reader.hasElement()) {
				reader.beginElement();
				String tagName = reader.nextElementName();
				ChildElementBinder<Extensions> childElementBinder = childElementBinders.get(tagName);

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
	public void toXml(XmlWriter writer, TikXmlConfig scope, Extensions value, String elementName) throws IOException {
		// A null value writes nothing at all, not even an empty element. When elementName is null,
		// the tag falls back to "extensions".
		if(value != null) {
			if(elementName == null) {
				writer.beginElement("extensions");	
			} else {
				writer.beginElement(elementName);	
			}
		
			
			// maxSpeed is written whether or not it was present when read, so an Extensions parsed
			// without that child still writes one with whatever the field holds.
			writer.beginElement("nautical:maxSpeed");
			writer.textContent(value.maxSpeed);
			writer.endElement();
		
			
			writer.endElement();					
		}
	}

}
