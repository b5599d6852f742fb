// Stand-in for Firebase Storage (com.google.firebase.storage): UploadTask's TaskSnapshot. Uploads finish at once,
// so putBytes and putFile hand back a finished Task of this snapshot.
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) { this.metadata = metadata; }

        public StorageMetadata getMetadata() { return metadata; }
    }
}
