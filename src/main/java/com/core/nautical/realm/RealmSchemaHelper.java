package com.core.nautical.realm;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmSchemaHelper {

	/**
	 * Adds the class only when the schema does not list the name yet, so repeated calls do
	 * nothing.
	 */
	public void addClassIfMissing(RealmObjectSchema schema, String className, Class underlyingClass){
		if(!schema.getFieldNames().contains(className)){
			schema.addField(className, underlyingClass);
		}
	}

	/**
	 * Gets the corresponding schema for a class name, if one exists. Otherwise creates the schema for you.
	 *
	 * @param container
	 * 		the schema container for realm
	 * @param className
	 * 		simple class name.
	 */
	public RealmObjectSchema getOrCreateSchema(RealmSchema container, String className){
		// Creates the entry only when the lookup returns null; the lookup is then repeated to get
		// the result.
		if(container.get(className) == null){
			container.create(className);
		}

		return container.get(className);
	}
}
