/*
 * Converts an rte element to an Rte object and back with TikXml. Reading accepts no attributes on
 * rte itself, then dispatches each child by tag. Six text children become strings, link goes to
 * the Link adapter, and each rtept is appended to a list through the Rtept adapter. Writing emits
 * each non-null field as a child element in a fixed order. Whether unmapped attributes, elements
 * or text throw or are skipped depends on scope.exceptionOnUnreadXml().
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
import java.util.Map;

/** Binds a xml element to the attributes of {@link Rte}. */ public class Rte$$TypeAdapter implements TypeAdapter<Rte> {

	/**
	 * Maps a tag name to its binder. The enclosing fromXml opens each child and closes it after
	 * the binder returns, so binders only read attributes and content.
	 */
	private Map<String, ChildElementBinder<Rte>> childElementBinders = new HashMap<String, ChildElementBinder<Rte>>();
	
	

	public Rte$$TypeAdapter() {
		
		childElementBinders.put("number", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			// Text children have no attribute fields, so their attributes are skipped. When
			// exceptionOnUnreadXml is on, any attribute other than an xmlns declaration is
			// reported instead.
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				// The number is kept as raw text and is not parsed, so a value such as "07" keeps
				// its leading zero.
				value.number = reader.nextTextContent();
			}
		});

		childElementBinders.put("src", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				value.src = reader.nextTextContent();
			}
		});

		childElementBinders.put("name", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				// A repeated child with the same tag overwrites the earlier value, so only the
				// last name survives; the other text children behave the same way.
				value.name = reader.nextTextContent();
			}
		});

		childElementBinders.put("link", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				// The Link adapter consumes the link element's attributes and children, so this
				// binder does not check attributes itself.
				value.link = scope.getTypeAdapter(Link.class).fromXml(reader,scope);
			}
		});

		childElementBinders.put("cmt", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				value.cmt = reader.nextTextContent();
			}
		});

		childElementBinders.put("rtept", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
				// The list is created on the first rtept, so a route with no points leaves rtept
				// null. Two rtept children yield a list of two in document order.
				if(value.rtept == null) {
				  value.rtept = new ArrayList<Rtept>();
				}
				value.rtept.add(scope.getTypeAdapter(Rtept.class).fromXml(reader,scope));
			}
		});

		childElementBinders.put("type", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				value.type = reader.nextTextContent();
			}
		});

		childElementBinders.put("desc", new ChildElementBinder<Rte>() {
			
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig scope, Rte value) throws IOException {
				
			while(reader.hasAttribute()) {
				String name = reader.nextAttributeName();
				
				if(scope.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
					throw new IOException("Unread attribute '" + name +"' at path " + reader.getPath());
				} else {
					reader.skipAttributeValue();						
				}
			}
				
				value.desc = reader.nextTextContent();
			}
		});
		
	}

	@Override
	public Rte fromXml(XmlReader reader, TikXmlConfig scope) throws IOException {
		Rte value = new Rte();
		
		/* Read all attributes */
		while(reader.hasAttribute()) {
			String attributeName = reader.nextAttributeName();

			// Rte has no attribute binders, so any non-xmlns attribute on rte is reported when
			// exceptionOnUnreadXml is on. For example, <rte id="1"> fails in that case and is
			// skipped otherwise.
			if (scope.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
					"Have you annotated such a field in your java class to map this xml attribute? " +
					"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipAttributeValue();
			}
		}
		
		while(true) {
			// Each pass consumes one child element or one run of text. The loop ends when the rte
			// element has neither left.
			if(reader.hasElement()) {
				reader.beginElement();
				String tagName = reader.nextElementName();
				ChildElementBinder<Rte> childElementBinder = childElementBinders.get(tagName);

				if(childElementBinder != null) {
					childElementBinder.fromXml(reader, scope, value);
					reader.endElement();
				} else {
					// Children without a binder, such as extensions, throw when
					// exceptionOnUnreadXml is on. Otherwise skipRemainingElement consumes them,
					// and endElement is not called for them.
					if(scope.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. " +
						"Have you annotated such a field in your java class to map this xml attribute? " +
						"Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					} else {
						reader.skipRemainingElement();
					}
				}
			} else if(reader.hasTextContent()) { // reader.hasTextContent() investigates if the xml-element has text within its tags or not.
				// Text directly inside rte has no field, so it is either dropped or reported.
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
	public void toXml(XmlWriter writer, TikXmlConfig scope, Rte value, String elementName) throws IOException {
		// A null route writes nothing. When elementName is null, the tag falls back to "rte".
		if(value != null) {
			if(elementName == null) {
				writer.beginElement("rte");	
			} else {
				writer.beginElement(elementName);	
			}
		
			
			// A null field is left out entirely rather than written as an empty element; the same
			// rule applies to each text child below.
			if(value.number != null) {
				writer.beginElement("number");
				String  sValue = value.number;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			if(value.src != null) {
				writer.beginElement("src");
				String  sValue = value.src;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			if(value.name != null) {
				writer.beginElement("name");
				String  sValue = value.name;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			if (value.link != null) {
				scope.getTypeAdapter(Link.class).toXml(writer,scope,value.link, "link");
			}
			
			
			if(value.cmt != null) {
				writer.beginElement("cmt");
				String  sValue = value.cmt;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			// Points are written in list order, each as an rtept element produced by the Rtept
			// adapter. A null or empty list writes none.
			if (value.rtept != null) {
				for(int i=0, size=value.rtept.size(); i < size; i++) {
					Rtept listItem = value.rtept.get(i);
					scope.getTypeAdapter(Rtept.class).toXml(writer, scope, listItem, "rtept");
				}
			}
			
			
			// The output order is number, src, name, link, cmt, rtept, type, desc, whatever order
			// the children were read in.
			if(value.type != null) {
				writer.beginElement("type");
				String  sValue = value.type;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			if(value.desc != null) {
				writer.beginElement("desc");
				String  sValue = value.desc;
				if(sValue != null) {
					writer.textContent(sValue);
				}
				writer.endElement();
			}
			
			
			writer.endElement();					
		}
	}

}
