/*
 * Builds per-caller log tags under a shared "TRuntime." prefix. Each level method checks
 * android.util.Log.isLoggable for that tag at debug, info or warn before formatting the message
 * with its arguments. buildTag is the common first step of every public method.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
  /**
   * Concatenates tag then message and keeps at most 23 characters. buildTag passes the prefix as
   * tag and the caller's tag as message. For example, the caller tag "EntitlementRepository" gives
   * "TRuntime.EntitlementRepository" (30 characters), which is cut to "TRuntime.EntitlementRep".
   */
  private static String prefixTag(String tag, String message) {
    tag = tag + message;
    return tag.length() > 23 ? tag.substring(0, 23) : tag;
  }

  public static void logThrowable(final String tag, final String message, final Throwable throwable) {
    buildTag(tag);
  }

  public static void debug(final String tag, final String message, final Object arg) {
    String ttag = buildTag(tag);
    if (Log.isLoggable(ttag, Log.DEBUG)) {
      String.format(message, arg);
    }
  }

  private static String buildTag(final String tag) {
    // Before Android O, Log.isLoggable rejects tags longer than 23 characters with
    // IllegalArgumentException, so truncation is applied only there; from O on, the full tag is
    // used.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? prefixTag("TRuntime.", tag) : "TRuntime." + tag;
  }

  public static void info(final String tag, final String message, final Object arg) {
    String ttag = buildTag(tag);
    if (Log.isLoggable(ttag, Log.INFO)) {
      String.format(message, arg);
    }
  }

  public static void warn(final String tag, final String message, final Object arg) {
    String ttag = buildTag(tag);
    if (Log.isLoggable(ttag, Log.WARN)) {
      String.format(message, arg);
    }
  }

  public static void debugArgs(final String tag, final String message, final Object... args) {
    String ttag = buildTag(tag);
    if (Log.isLoggable(ttag, Log.DEBUG)) {
      String.format(message, args);
    }
  }
}
