package app.logresponse;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Response carrying the time to wait before the next request.
 */
@AutoValue
public abstract class LogResponse {
  /**
   * Time to wait before the next request, in milliseconds.
   */
  public abstract long getNextRequestWaitMillis();

  static LogResponse fromWaitMillis(long millis) {
    return new LogResponseValue(millis);
  }

  @NonNull
  public static LogResponse parse(@NonNull Reader reader) throws IOException {
    // Closing this JsonReader also closes the Reader passed in.
    JsonReader jsonReader = new JsonReader(reader);
    try {
      long waitMillis = 0;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String key = jsonReader.nextName();
        if (key.equals("nextRequestWaitMillis")) {
          // This field could be quoted long or straight long, so check both.
          if (jsonReader.peek() == JsonToken.STRING) {
            // A non-numeric string throws NumberFormatException, which is not an IOException.
            waitMillis = Long.parseLong(jsonReader.nextString());
          } else {
            waitMillis = jsonReader.nextLong();
          }
          // Returns at the first matching key; any later fields are never read.
          return fromWaitMillis(waitMillis);
        } else {
          jsonReader.skipValue();
        }
      }
      // Reached for an empty object or one lacking the key.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Runs on every path, including the early return and any exception.
      jsonReader.close();
    }
  }
}
