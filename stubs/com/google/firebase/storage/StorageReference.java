// Stand-in for Firebase Storage (com.google.firebase.storage): StorageReference. The download URL is a file URL
// of a copy of the stored bytes, so image loaders can open it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) { this.storage = storage; this.path = path; }

    public StorageReference child(String pathString) {
        // An empty pathString gives this same location, while Firebase's child throws
        // IllegalArgumentException for it.
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, p);
    }

    /**
     * Completes at once as a plain Task, while Firebase returns an UploadTask that runs in the
     * background.
     */
    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes, StorageMetadata metadata) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
            storage.metadata.put(path, metadata);
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(metadata));
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri, StorageMetadata metadata) {
        try {
            // Only file paths work here; Firebase also opens content URIs through the
            // ContentResolver.
            return putBytes(Files.readAllBytes(new File(uri.getPath()).toPath()), metadata);
        } catch (Exception e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (storage) { bytes = storage.objects.get(path); }
        if (bytes == null) return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null));
        try {
            File f = new File(System.getProperty("java.io.tmpdir"), "storage-stand-in/" + path);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), bytes);
            return Tasks.forResult(Uri.fromFile(f));
        } catch (Exception e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
    }

    public Task<Void> delete() {
        synchronized (storage) {
            storage.metadata.remove(path);
            if (storage.objects.remove(path) == null) return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null));
        }
        return Tasks.forResult(null);
    }
}
