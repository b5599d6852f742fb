package com.core.nautical.realm;

import com.core.nautical.NauticalCoreApplication;

import logging.Logger;

import io.realm.RealmConfiguration;
import io.realm.Realm;

/**
 * Centralises the database configuration, including the schema version and migration.
 */
public class RealmProvider {
	static RealmConfiguration realmConfiguration;

	public static final Object lock = new Object();

	private static final String tag = "com.core.nautical.realm.f";

	/**
	 * Builds the shared configuration only once and returns a realm instance for it.
	 */
	public static Realm getRealm(){
		// The lock covers both the one-time build and the instance fetch, so concurrent first
		// calls build the configuration only once.
		synchronized (lock){
			if(realmConfiguration == null){
				Realm.init(NauticalCoreApplication.getInstance().getApplicationContext());

				RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

				builder.schemaVersion(21);
				builder.deleteRealmIfMigrationNeeded();
				builder.allowQueriesOnUiThread(true);
				builder.allowWritesOnUiThread(true);
				builder.migration(new RealmMigrations());

				realmConfiguration = builder.build();
			}

			// Logs the instance count on every call, before the new instance is opened.
			Logger.log(tag, "Global realm instance count = "+Realm.getGlobalInstanceCount(realmConfiguration));

			return Realm.getInstance(realmConfiguration);
		}
	}
}
