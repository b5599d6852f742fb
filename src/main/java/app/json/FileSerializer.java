/*
 * Serializer bound to java.io.File, handled through TypedSerializer.
 */
package app.json;

import java.io.File;

public class FileSerializer extends TypedSerializer<File>
{
    public FileSerializer() {
        super(File.class);
    }
}
