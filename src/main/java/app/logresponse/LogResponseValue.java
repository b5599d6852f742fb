/*
 * Immutable holder for one wait time in milliseconds. Equality accepts any LogResponse that
 * reports the same value, not only this class.
 */
package app.logresponse;

final class LogResponseValue extends LogResponse {
  private final long waitMillis;

  LogResponseValue(long waitMillis) {
    this.waitMillis = waitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return waitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      return (this.waitMillis == that.getNextRequestWaitMillis());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the long's high and low 32 bits together before the compound assignment narrows the
    // result to int. For 5000 the high half is 0, so h becomes 1000003 ^ 5000.
    h ^= (waitMillis >>> 32) ^ waitMillis;
    return h;
  }

  @Override
  public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + waitMillis
        + "}";
  }
}
