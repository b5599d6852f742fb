package com.core.nautical.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_core_nautical_realm_DoubleValueRealmObjectRealmProxyInterface;

public class DoubleValueRealmObject extends RealmObject implements com_core_nautical_realm_DoubleValueRealmObjectRealmProxyInterface {
	private Double value;

	public DoubleValueRealmObject() {
		// n() runs only when the runtime instance also implements RealmObjectProxy; a plain instance skips it.
		if(this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public Double realmGet$value() {
		return value;
	}

	@Override
	public void realmSet$value(Double value) {
		this.value = value;
	}
}
