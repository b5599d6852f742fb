package com.core.nautical.realm;

import io.realm.internal.n_2;
import io.realm.m2_2;
import io.realm.o4_2;

public class DoubleValueRealmObject extends m2_2 implements o4_2 {
	private Double value;

	public DoubleValueRealmObject() {
		// n() runs only when the runtime instance also implements n_2; a plain instance skips it.
		if(this instanceof n_2) {
			((n_2) this).n();
		}
	}

	@Override
	public Double a() {
		return value;
	}

	@Override
	public void b(Double value) {
		this.value = value;
	}
}
