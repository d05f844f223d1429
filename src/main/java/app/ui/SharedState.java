/*
 * Exposes one process-wide ValueHolder of LabeledValue, created at class initialization and shared
 * by every user of SharedState.store.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.feed.model.LabeledValue;

import state.ValueHolder;

public final class SharedState {

  public static final ValueHolder<LabeledValue> store =
      new ValueHolder<>();

  // Leftover of an inlined holder setup; the created objects are discarded.
  static {
    ReadWriteLock lock = new ReentrantReadWriteLock();
    // readLock() and writeLock() only return the lock views; nothing is acquired, so no lock stays
    // held.
    lock.readLock();
    lock.writeLock();
    new AtomicReference<>(ValueHolder.EMPTY);
    new AtomicReference<>();
    new AtomicReference<>();
  }
}
