/*
 * Pairs a worker thread with an AtomicReference as one immutable value whose equality, hash and
 * text form are built from both fields.
 */
package app.bridge;

import java.util.concurrent.atomic.AtomicReference;

public final class ActiveNativeReceiveDownload {
  public final Thread worker;
  /**
   * AtomicReference does not override equals or hashCode, so two instances compare equal only when
   * they hold the very same reference object, not equal contents.
   */
  public final AtomicReference connection;

  public ActiveNativeReceiveDownload(Thread worker, AtomicReference connection) {
    this.worker = worker;
    this.connection = connection;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActiveNativeReceiveDownload)) {
      return false;
    }
    ActiveNativeReceiveDownload activeNativeReceiveDownload = (ActiveNativeReceiveDownload)obj;
    // Both fields are dereferenced here and in hashCode, so neither may be null.
    return this.worker.equals(activeNativeReceiveDownload.worker) && this.connection.equals(activeNativeReceiveDownload.connection);
  }

  public final int hashCode() {
    return this.connection.hashCode() + (this.worker.hashCode() * 31);
  }

  public final String toString() {
    return "ActiveNativeReceiveDownload(worker=" + this.worker + ", connection=" + this.connection + ")";
  }
}
