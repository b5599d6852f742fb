package com.core.nautical.gpx.parser.model;

import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.TikXmlConfig;

import java.io.IOException;
import java.util.function.Supplier;

/** Reads and writes an element whose class maps neither attributes nor children (Link, Metadata): its content is passed over. */
public abstract class EmptyElementTypeAdapter<T> implements TypeAdapter<T> {
	private final Supplier<T> create;
	private final String defaultElementName;

	EmptyElementTypeAdapter(Supplier<T> create, String defaultElementName) {
		this.create = create;
		this.defaultElementName = defaultElementName;
	}

	@Override
	public T fromXml(XmlReader reader, TikXmlConfig scope) throws IOException {
		T value = create.get();
		
		/* Read all attributes */
		while(reader.hasAttribute()) {
			String attributeName = reader.nextAttributeName();

			// The class maps no attributes, so only xmlns-prefixed names get through strict mode.
			if (scope.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
					"Have you annotated such a field in your java class to map this xml attribute? " +
					"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipAttributeValue();
			}
		}
		
		// It maps no children either; each one fails in strict mode and is passed over otherwise.
		while(true) {
			if(reader.hasElement()) {
				reader.beginElement();
				String tagName = reader.nextElementName();
				if(scope.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. " +
					"Have you annotated such a field in your java class to map this xml attribute? " +
					"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				} else {
					reader.skipRemainingElement();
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
	public void toXml(XmlWriter writer, TikXmlConfig scope, T value, String elementName) throws IOException {
		// A null value writes nothing at all; a null elementName falls back to the default name.
		if(value != null) {
			if(elementName == null) {
				writer.beginElement(defaultElementName);	
			} else {
				writer.beginElement(elementName);	
			}
			writer.endElement();					
		}
	}

}
