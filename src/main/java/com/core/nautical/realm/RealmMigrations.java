/*
 * Upgrades a stored Realm database schema step by step, from the version it was written with to
 * the current layout. migrate moves a local version counter through a chain of if blocks. Each
 * block matches one version (or, in one case, a range), changes the schema through the
 * DynamicRealm's RealmSchema, and then raises the counter so the next block matches in the same
 * call. Some steps hand work to RealmSchemaCreator, DuplicateRealmObjectRemover and RealmFieldsKt,
 * and addUniqueIndex re-keys a table on a required field. Steps wrapped in try report an exception
 * to Crashlytics and the log and keep the counter unchanged; the other steps let exceptions leave
 * migrate.
 */
package com.core.nautical.realm;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import logging.Logger;
import app.util.LogLevel;
import app.util.LoggerKt;

public class RealmMigrations implements RealmMigration {
	/**
	 * Tag passed with every log call in migrate.
	 */
	public static final String logTag = "com.core.nautical.realm.c";

	/**
	 * Re-keys tableSchema on propertyName in three steps. It drops the old primary key, makes the
	 * field required so it can no longer hold null, and then makes that field the primary key.
	 * Each call returns the same schema builder, so the three changes chain on tableSchema.
	 */
	private void addUniqueIndex(RealmObjectSchema tableSchema, String propertyName) {
		tableSchema.removePrimaryKey().setRequired(propertyName, true).addPrimaryKey(propertyName);
	}

	/**
	 * Realm calls this with the stored and target schema versions. version starts at oldVersion
	 * and moves forward as each block succeeds, so one call can run many steps in order; for
	 * example, oldVersion 9 runs the steps for 9, 10, 11 and onward in turn. newVersion is used
	 * only in log text.
	 */
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
		RealmSchema schema = realm.getSchema();
		LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Migrating Realm from version " + oldVersion + " to " + newVersion);
		long version = oldVersion;

		if (version == 0) {
			try {
				// Creates the favourite AIS item table with String fields plus an int icon field,
				// which the version 4 step later removes.
				RealmObjectSchema aisTable = schema.create("AISFavoriteItem");
				aisTable.addField("name", String.class);
				aisTable.addField("callSign", String.class);
				aisTable.addField("length", String.class);
				aisTable.addField("mmsi", String.class);
				aisTable.addField("type", String.class);
				aisTable.addField("mFlagIcon", int.class);
				// Version 0 jumps straight to 2
				version = 2;
			} catch (Exception e) {
				// On failure the counter stays at 0, so no equality step below matches and only
				// the version < 18 block runs.
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				// The finally block logs the counter whether or not the step succeeded, so the
				// message shows the version actually reached.
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 2) {
			// Schema creation for this step is delegated to RealmSchemaCreator, outside any try,
			// so an exception from it leaves migrate.
			RealmSchemaCreator schemaCreator = new RealmSchemaCreator();
			schemaCreator.createSchema(schema);

			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 3) {
			try {
				// AccessToken holds a single link to AdditionalInfo, so AdditionalInfo must exist
				// before the addRealmObjectField call below.
				RealmObjectSchema tokenTable = schema.create("AccessToken");
				tokenTable.addField("accessToken", String.class);
				tokenTable.addField("tokenType", String.class);
				tokenTable.addField("refreshToken", String.class);
				tokenTable.addField("expiresIn", String.class);
				tokenTable.addField("scope", String.class);

				RealmObjectSchema additionalInfoTable = schema.create("AdditionalInfo");
				additionalInfoTable.addField("providerUserEmail", String.class);
				additionalInfoTable.addField("providerUserAvatar", String.class);
				additionalInfoTable.addField("id", String.class);
				additionalInfoTable.addField("providerUserId", String.class);
				additionalInfoTable.addField("providerUserAlias", String.class);
				additionalInfoTable.addField("providerName", String.class);

				tokenTable.addRealmObjectField("additionalInfo", additionalInfoTable);

				RealmObjectSchema routeCacheTable = schema.create("NauticalRouteCache");
				routeCacheTable.addField("uuid", String.class);
				// The primary key is added right after the field it names, because addPrimaryKey
				// needs that field to exist.
				routeCacheTable.addPrimaryKey("uuid");
				// An empty FieldAttribute array adds the field with no attributes, the same as the
				// two-argument form.
				routeCacheTable.addField("name", String.class, new FieldAttribute[]{});
				routeCacheTable.addField("index", long.class);
				routeCacheTable.addField("timestamp", long.class);
				routeCacheTable.addField("removed", boolean.class);

				RealmObjectSchema routeCoordsCacheTable = schema.create("NauticalRouteCoordsCache");
				routeCoordsCacheTable.addField("uuid", String.class);
				routeCoordsCacheTable.addPrimaryKey("uuid");
				routeCoordsCacheTable.addField("coords", String.class);
				routeCoordsCacheTable.addField("timestamp", long.class);
				routeCoordsCacheTable.addField("removed", boolean.class);

				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 4) {
			try {
				// Each table in this step is created only if absent, so the step also runs on a
				// schema where some of these tables already exist.
				if (!schema.contains("PlotterTraceRealm")) {
					RealmObjectSchema plotterObjectSchema = schema.create("PlotterTraceRealm");
					plotterObjectSchema.addField("uuid", String.class);
					plotterObjectSchema.addPrimaryKey("uuid");
					plotterObjectSchema.addField("averageSpeed", double.class);
					plotterObjectSchema.addField("maximumSpeed", double.class);
					plotterObjectSchema.addField("name", String.class, new FieldAttribute[]{});
					plotterObjectSchema.addField("coords", String.class);
					plotterObjectSchema.addField("simplifiedCoords", String.class);
					plotterObjectSchema.addField("totalDistance", double.class);
					plotterObjectSchema.addField("startTime", long.class);
					plotterObjectSchema.addField("totalTime", long.class);
					plotterObjectSchema.addField("timestamp", long.class);
					plotterObjectSchema.addField("removed", boolean.class);
				}

				if (!schema.contains("PlotterTraceCoord")) {
					RealmObjectSchema plotterObjectSchema = schema.create("PlotterTraceCoord");
					plotterObjectSchema.addField("latitude", double.class);
					plotterObjectSchema.addField("longitude", double.class);
					plotterObjectSchema.addField("speed", double.class);
				}

				if (!schema.contains("ActualPlotter")) {
					RealmObjectSchema plotterObjectSchema = schema.create("ActualPlotter");
					plotterObjectSchema.addField("id", String.class, new FieldAttribute[]{});
					plotterObjectSchema.addPrimaryKey("id");
					plotterObjectSchema.addField("startTime", long.class);
					// This list links to PlotterTraceCoord, so the PlotterTraceCoord block must
					// run first; LocationRealm likewise comes before UserPOIRealm, which links to
					// it.
					plotterObjectSchema.addRealmListField("plotterTraceCoords", schema.get("PlotterTraceCoord"));
				}

				if (!schema.contains("LocationRealm")) {
					RealmObjectSchema plotterObjectSchema = schema.create("LocationRealm");
					plotterObjectSchema.addField("latitude", double.class);
					plotterObjectSchema.addField("longitude", double.class);
				}

				if (!schema.contains("UserPOIRealm")) {
					RealmObjectSchema userPoiSchema = schema.create("UserPOIRealm");
					userPoiSchema.addField("uuid", String.class);
					userPoiSchema.addPrimaryKey("uuid");
					userPoiSchema.addField("name", String.class);
					userPoiSchema.addRealmObjectField("location", schema.get("LocationRealm"));
					userPoiSchema.addField("removed", boolean.class);
					userPoiSchema.addField("timestamp", long.class);
					userPoiSchema.addField("index", Integer.class);
				} else {
					// An existing UserPOIRealm table is keyed on uuid below, and a primary key
					// needs unique values, so duplicates are removed first. Sorting by uuid places
					// equal uuids next to each other.
					RealmResults<DynamicRealmObject> userPoiDuplicatesList = realm.where("UserPOIRealm").findAll().sort("uuid");
					// The remover is skipped when the query returns null or an empty result.
					if (userPoiDuplicatesList != null && userPoiDuplicatesList.size() > 0) {
						DuplicateRealmObjectRemover duplicateRealmObjectRemover = new DuplicateRealmObjectRemover();
						duplicateRealmObjectRemover.removeDuplicates(userPoiDuplicatesList);
					}

					RealmObjectSchema userPoiSchema = schema.get("UserPOIRealm");
					userPoiSchema.addPrimaryKey("uuid");
				}

				RealmObjectSchema favouriteModelSchema = schema.get("AISFavoriteItem");
				// Drops the icon field that the version 0 step created.
				favouriteModelSchema.removeField("mFlagIcon");

				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 5) {
			try {
				RealmObjectSchema plotterSchema = schema.get("PlotterTraceRealm");
				// Re-keys four tables so their key fields become required. If any call throws, the
				// counter stays at 5 and the remaining calls in this block are skipped.
				addUniqueIndex(plotterSchema, "uuid");

				plotterSchema = schema.get("ActualPlotter");
				addUniqueIndex(plotterSchema, "id");

				plotterSchema = schema.get("UserPOIRealm");
				addUniqueIndex(plotterSchema, "uuid");

				plotterSchema = schema.get("NauticalRouteCache");
				addUniqueIndex(plotterSchema, "uuid");

				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 6) {
			try {
				RealmObjectSchema coordRealmSchema = schema.get("NauticalRouteCoordsCache");
				// isRequired is false when uuid can hold null; only then is the table re-keyed, so
				// a field that is already required is left as it is.
				if (!coordRealmSchema.isRequired("uuid")) {
					addUniqueIndex(coordRealmSchema, "uuid");
				}
				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 7) {
			try {
				if (!schema.contains("HarbourClusterRealm")) {
					RealmObjectSchema plotterObjectSchema = schema.create("HarbourClusterRealm");
					plotterObjectSchema.addField("myvrId", String.class);
					plotterObjectSchema.addPrimaryKey("myvrId");
					plotterObjectSchema.addField("latitude", double.class);
					plotterObjectSchema.addField("longitude", double.class);
					plotterObjectSchema.addField("size", int.class);
					// setRequired after the field is added makes myvrId non-nullable.
					plotterObjectSchema.setRequired("myvrId", true);
				}

				if (!schema.contains("HarbourServiceRealm")) {
					RealmObjectSchema plotterObjectSchema = schema.create("HarbourServiceRealm");
					plotterObjectSchema.addField("name", String.class);
					plotterObjectSchema.addPrimaryKey("name");
					plotterObjectSchema.addField("imageId", int.class);
					plotterObjectSchema.setRequired("name", true);
				}

				if (!schema.contains("HarbourImageRealm")) {
					RealmObjectSchema harbourImageSchema = schema.create("HarbourImageRealm");
					harbourImageSchema.addField("imageUrl", String.class);
					harbourImageSchema.addField("text", String.class);
					harbourImageSchema.setRequired("imageUrl", true);
					harbourImageSchema.setRequired("text", true);
				}

				// HarbourRealm is created last because its two list fields link to
				// HarbourServiceRealm and HarbourImageRealm.
				if (!schema.contains("HarbourRealm")) {
					RealmObjectSchema plotterObjectSchema = schema.create("HarbourRealm");
					plotterObjectSchema.addField("id", int.class);
					plotterObjectSchema.addPrimaryKey("id");
					plotterObjectSchema.addField("myvrId", String.class);
					plotterObjectSchema.addField("name", String.class);
					plotterObjectSchema.addField("latitude", double.class);
					plotterObjectSchema.addField("longitude", double.class);
					plotterObjectSchema.addField("description", String.class);
					plotterObjectSchema.addField("website", String.class);
					plotterObjectSchema.addField("email", String.class);
					plotterObjectSchema.addField("phoneNumber", String.class);
					plotterObjectSchema.setRequired("myvrId", true);
					plotterObjectSchema.setRequired("name", true);
					plotterObjectSchema.setRequired("description", true);
					plotterObjectSchema.setRequired("website", true);
					plotterObjectSchema.setRequired("email", true);
					plotterObjectSchema.setRequired("phoneNumber", true);
					plotterObjectSchema.addRealmListField("services", schema.get("HarbourServiceRealm"));
					plotterObjectSchema.addRealmListField("imagesUrls", schema.get("HarbourImageRealm"));
				}

				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 8) {
			try {
				// Contact details move into their own object type in this step; its four String
				// fields are made required.
				RealmObjectSchema harbourContactInfoSchema = schema.create("HarbourContactInfoRealm");
				harbourContactInfoSchema.addField("website", String.class);
				harbourContactInfoSchema.addField("email", String.class);
				harbourContactInfoSchema.addField("mainPhoneNumber", String.class);
				harbourContactInfoSchema.addField("secondaryPhoneNumber", String.class);

				harbourContactInfoSchema.setRequired("website", true);
				harbourContactInfoSchema.setRequired("email", true);
				harbourContactInfoSchema.setRequired("mainPhoneNumber", true);
				harbourContactInfoSchema.setRequired("secondaryPhoneNumber", true);

				// Move the old contact columns into the new contact info object, then drop them
				schema.get("HarbourRealm").addRealmListField("contactInformation", harbourContactInfoSchema).transform(obj -> {
					// transform calls this lambda for each existing HarbourRealm object. It
					// creates one contact object, copies website, email and phoneNumber (as
					// mainPhoneNumber) from the row, and appends the object to the new list;
					// secondaryPhoneNumber is not set here. The three old columns are removed only
					// after transform, so they can still be read inside it.
					DynamicRealmObject contactInfo = realm.createObject("HarbourContactInfoRealm");
					contactInfo.set("website", obj.getString("website"));
					contactInfo.set("email", obj.getString("email"));
					contactInfo.set("mainPhoneNumber", obj.getString("phoneNumber"));
					obj.getList("contactInformation").add(contactInfo);
				}).removeField("website").removeField("email").removeField("phoneNumber");

				version++;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 9) {
			// added new timestamp field to HarbourRealm
			RealmObjectSchema harbourLayout = schema.get("HarbourRealm");
			harbourLayout.addField("timestamp", long.class);
			// Version update
			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 10) {
			// added new IDPToken class
			if (!schema.contains("IDPToken")) {
				RealmObjectSchema idpTokenSchema = schema.create("IDPToken");
				idpTokenSchema.addField("accessToken", String.class);
				idpTokenSchema.addPrimaryKey("accessToken");
			}

			// Version update
			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 11) {
			RealmObjectSchema userPoiSchema = schema.get("UserPOIRealm");
			// The int type field is added only when no color field exists. A color field is
			// handled by the next step, which renames it to type.
			if (!userPoiSchema.hasField("color")) {
				userPoiSchema.addField("type", int.class);
			}

			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 12) {
			RealmObjectSchema userPoiSchema = schema.get("UserPOIRealm");
			if (userPoiSchema.hasField("color")) {
				userPoiSchema.renameField("color", "type");
			}

			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		// Versions 13, 14 and 18 change no schema; they only advance the counter so the chain
		// reaches later steps.
		if (version == 13) {
			version++;
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 14) {
			version++;// 15
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 15) {
			RealmObjectSchema harbourTable = schema.get("HarbourRealm");
			// bookable is a primitive boolean; type is a String made required, so it cannot hold
			// null.
			harbourTable.addField("bookable", boolean.class).addField("type", String.class).setRequired("type", true);
			version++;// 16
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		// Uses < rather than ==, so versions 16 and 17 land here, as does any lower counter. That
		// includes a start at 1, which no earlier step matches, and a counter left behind by a
		// failed earlier step. All of them jump to 18.
		if (version < 18) {
			try {
				RealmObjectSchema geoSchema = schema.get("GeoSearchItemModel");
				// schema.get returns null when the class is absent, which selects the create
				// branch.
				if (geoSchema == null) {
					RealmObjectSchema newSearchItemSchema = schema.create("GeoSearchItemModel");
					newSearchItemSchema.addField("id", int.class);
					newSearchItemSchema.addPrimaryKey("id");
					newSearchItemSchema.addField("country", String.class);
					newSearchItemSchema.addField("text", String.class);
					newSearchItemSchema.addField("type", String.class);
					newSearchItemSchema.addField("longitude", double.class, FieldAttribute.REQUIRED);
					newSearchItemSchema.addField("latitude", double.class, FieldAttribute.REQUIRED);
					newSearchItemSchema.addField("distance", double.class, FieldAttribute.REQUIRED);
				} else {
					// For an existing table, RealmFieldsKt receives false for the three String
					// fields and true for the three double fields. This matches the REQUIRED
					// attribute that the create branch gives only to the doubles.
					RealmFieldsKt.setBooleanField(geoSchema, "country", false);
					RealmFieldsKt.setBooleanField(geoSchema, "text", false);
					RealmFieldsKt.setBooleanField(geoSchema, "type", false);
					RealmFieldsKt.setBooleanField(geoSchema, "longitude", true);
					RealmFieldsKt.setBooleanField(geoSchema, "latitude", true);
					RealmFieldsKt.setBooleanField(geoSchema, "distance", true);
				}

				// The counter is set to 18 directly rather than incremented, because this block
				// can start from several versions.
				version = 18;
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);

				Logger.error(logTag, "Exception during migration, failed to migrate version " + version + " to version " + newVersion, e);
			} finally {
				LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
			}
		}

		if (version == 18) {
			version++;// 19
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if (version == 19) {
			// When AISFavoriteItem is absent the block changes nothing but still advances the
			// counter.
			RealmObjectSchema vesselSchema = schema.get("AISFavoriteItem");
			if (vesselSchema != null) {
				// A lowercase callsign field is renamed to callSign when present.
				if (vesselSchema.hasField("callsign")) {
					vesselSchema.renameField("callsign", "callSign");
				}
				// mmsi and length change type by being removed and re-added, so their existing
				// String values are dropped, not converted. The new long and double fields are
				// made nullable with setRequired false, and id is a new String field.
				vesselSchema.removeField("mmsi").addField("mmsi", long.class).setRequired("mmsi", false)
						.removeField("length").addField("length", double.class).setRequired("length", false)
						.addField("id", String.class);
			}
			version++;// 20
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}

		if(version == 20){
			RealmObjectSchema vesselSchema = schema.get("AISFavoriteItem");
			if (vesselSchema != null) {
				// Adds five fields, and setRequired false makes the int status nullable.
				vesselSchema.addField("owner", String.class)
						.addField("status", int.class)
						.addField("brand", String.class)
						.addField("model", String.class)
						.addField("countryCode", String.class)
						.setRequired("status", false);
			}
			version++;// 21
			LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Realm migration to " + version);
		}
		
		// Logs oldVersion and newVersion as passed in, even when a failed step stopped the counter
		// short of newVersion.
		LoggerKt.log(LogLevel.Info.INSTANCE, logTag, "Finished migrating from version " + oldVersion + " to  " + newVersion);
	}

}
