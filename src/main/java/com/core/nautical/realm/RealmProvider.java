package com.core.nautical.realm;

import com.core.nautical.NauticalCoreApplication;

import logging.Logger;

import io.realm.b2_2;
import io.realm.t1_2;

/**
 * Centralises the database configuration, including the schema version and migration.
 */
public class RealmProvider {
	static b2_2 realmConfiguration;

	public static final Object lock = new Object();

	private static final String tag = "com.core.nautical.realm.f";

	/**
	 * Builds the shared configuration only once and returns a realm instance for it.
	 */
	public static t1_2 getRealm(){
		// The lock covers both the one-time build and the instance fetch, so concurrent first
		// calls build the configuration only once.
		synchronized (lock){
			if(realmConfiguration == null){
				t1_2.l1(NauticalCoreApplication.getInstance().getApplicationContext());

				b2_2.a_2 builder = new b2_2.a_2();

				builder.h(21);
				builder.d();
				builder.a(true);
				builder.b(true);
				builder.g(new RealmMigrations());

				realmConfiguration = builder.c();
			}

			// Logs the instance count on every call, before the new instance is opened.
			Logger.log(tag, "Global realm instance count = "+t1_2.h1(realmConfiguration));

			return t1_2.i1(realmConfiguration);
		}
	}
}
