/*
 * Adds object types and their fields to a Realm schema, creating each type through
 * RealmSchemaHelper when it is absent and adding only the fields it lacks. createSchema is the
 * single entry point and runs four builders in order. The LogstashMessage builder also runs the
 * offline-map and AIS builders, so those two run twice in one createSchema call and must cope with
 * finding their own fields already in place.
 */
package com.core.nautical.realm;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmSchemaCreator {

  /**
   * One helper instance serves every builder, so all types are created and extended through the
   * same getOrCreateSchema and addClassIfMissing calls.
   */
  private final RealmSchemaHelper schemaBuilder = new RealmSchemaHelper();

  private void addAisSettingsSchema(RealmSchema realmSchema) {
    final RealmObjectSchema aisSettings = schemaBuilder.getOrCreateSchema(realmSchema, "AISSetttings");
    schemaBuilder.addClassIfMissing(aisSettings, "lastUpdate", long.class);
    schemaBuilder.addClassIfMissing(aisSettings, "version", int.class);
  }

  private void addLogstashMessageSchema(RealmSchema realmSchema) {
    final RealmObjectSchema realmObjectSchema = schemaBuilder.getOrCreateSchema(realmSchema, "LogstashMessage");
    schemaBuilder.addClassIfMissing(realmObjectSchema, "eventType", String.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "message", String.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "os", String.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "resource", String.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "timestamp", long.class);

    addOfflineMapDownloadResumeDataSchema(realmSchema);
    addAisSettingsSchema(realmSchema);
  }

  private void addOfflineMapDownloadResumeDataSchema(RealmSchema realmSchema) {
    final RealmObjectSchema realmObjectSchema = schemaBuilder.getOrCreateSchema(realmSchema, "OfflineMapDownloadResumeData");
    // The field and its primary key are added together only when regionId is absent, so the second
    // pass through this method skips addPrimaryKey for a field that already has one.
    if (!realmObjectSchema.getFieldNames().contains("regionId")) {
      realmObjectSchema.addField("regionId", int.class);
      realmObjectSchema.addPrimaryKey("regionId");
    }
    schemaBuilder.addClassIfMissing(realmObjectSchema, "mapEngineRequest", String.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "failedTiles", int.class);
    schemaBuilder.addClassIfMissing(realmObjectSchema, "restEndpoint", String.class);
  }

  private void addRealmDoubleSchema(RealmSchema realmSchema) {
    final RealmObjectSchema realmObjectSchema = schemaBuilder.getOrCreateSchema(realmSchema, "RealmDouble");
    // Boxed Double rather than double, so Realm stores value as a nullable field.
    schemaBuilder.addClassIfMissing(realmObjectSchema, "value", Double.class);
  }

  public void createSchema(RealmSchema realmSchema) {
    addLogstashMessageSchema(realmSchema);
    addOfflineMapDownloadResumeDataSchema(realmSchema);
    addAisSettingsSchema(realmSchema);
    addRealmDoubleSchema(realmSchema);
  }
}
