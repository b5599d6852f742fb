// Stand-in for Realm (io.realm): RealmConfiguration. Realms of the same name share one in-memory store.
package io.realm;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(String name, long schemaVersion, RealmMigration migration) {
        this.name = name; this.schemaVersion = schemaVersion; this.migration = migration;
    }

    public String getRealmFileName() { return name; }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String filename) { name = filename; return this; }
        public Builder schemaVersion(long version) { schemaVersion = version; return this; }
        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }
        /**
         * Ignored here, like the two UI-thread options; Realm deletes the file when the schema
         * needs migrating.
         */
        public Builder deleteRealmIfMigrationNeeded() { return this; }
        public Builder allowWritesOnUiThread(boolean allow) { return this; }
        public Builder allowQueriesOnUiThread(boolean allow) { return this; }
        public RealmConfiguration build() { return new RealmConfiguration(name, schemaVersion, migration); }
    }
}
