// Stand-in for Firebase Storage (com.google.firebase.storage): UploadTask's TaskSnapshot. Uploads finish at once,
// so putBytes and putFile hand back a finished Task of this snapshot.
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private final StorageReference ref;
        private final StorageMetadata metadata;
        private final long bytes;

        TaskSnapshot(StorageReference ref, StorageMetadata metadata, long bytes) { this.ref = ref; this.metadata = metadata; this.bytes = bytes; }

        public StorageReference getStorage() { return ref; }
        public StorageMetadata getMetadata() { return metadata; }
        public long getBytesTransferred() { return bytes; }
        public long getTotalByteCount() { return bytes; }
    }
}
