// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm Java runs on native code, not served here).
package io.realm;

public class RealmConfiguration {
    final String name;
    /** The file the real Realm would use (app files dir + name): the key of this configuration's store. */
    final String path;

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.path = builder.directory + "/" + builder.name;
    }

    public static class Builder {
        private final String directory;
        private String name = "default.realm";

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir().getAbsolutePath();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /** The store lives only as long as the process, so there is never an older schema to migrate. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            // Has no effect here, as no file is ever written that could need deleting.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
