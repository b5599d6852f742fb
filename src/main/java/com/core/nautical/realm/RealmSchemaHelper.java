package com.core.nautical.realm;

import io.realm.o2_2;
import io.realm.q2_2;

public class RealmSchemaHelper {

	/**
	 * Adds the class only when the schema does not list the name yet, so repeated calls do
	 * nothing.
	 */
	public void addClassIfMissing(o2_2 schema, String className, Class underlyingClass){
		if(!schema.i().contains(className)){
			schema.a(className, underlyingClass);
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
	public o2_2 getOrCreateSchema(q2_2 container, String className){
		// Creates the entry only when the lookup returns null; the lookup is then repeated to get
		// the result.
		if(container.f(className) == null){
			container.d(className);
		}

		return container.f(className);
	}
}
