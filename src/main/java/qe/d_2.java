/*
 * Keeps a list of oe.c_2 items that can be disposed together. Adding, removing and disposing are
 * guarded by a volatile flag with a re-check under the lock. After dispose, additions are refused
 * and the added item is disposed at once.
 */
package qe;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class d_2 implements oe.c_2, a_2 {
  public List<oe.c_2> d;

  public volatile boolean e;

  @Override
  public boolean a(oe.c_2 disposable) {
      // The unlocked check is a fast path; the check is repeated under the lock because dispose
      // may have run in between.
      if (!e) {
      synchronized (this) {
          if (!e) {
            List<oe.c_2> set = d;
            if (set == null) {
              set = new LinkedList<>();
              d = set;
            }
            set.add(disposable);
            return true;
        }
      }
    }

      // Reached when already disposed: the item is disposed immediately, and the false result
      // tells the caller it was not kept.
      disposable.dispose();
    return false;
  }

  @Override
  public boolean b(oe.c_2 disposable) {
    if (c(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean c(oe.c_2 disposable) {
    Objects.requireNonNull(disposable, "Disposable item is null");
    if (e) {
      return false;
    }

      synchronized (this) {
      if (e) {
        return false;
      }

      List<oe.c_2> set = d;
        // The remove drops the first equal entry only; the list allows duplicates, so an item
        // added twice needs two removals.
        if (set == null || !set.remove(disposable)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void dispose() {
    if (e) {
      return;
    }

    List<oe.c_2> set;
      synchronized (this) {
      if (e) {
        return;
      }

      // The flag is set and the list detached under the lock, so concurrent adds dispose their own
      // item; the detached items are disposed outside the lock.
      e = true;
          set = d;
      d = null;
    }

    if (set != null) {
      List<Throwable> errors = null;

      // Each item is disposed even if an earlier one throws. Fatal errors are rethrown at once; a
      // single error goes through wrapOrThrow, and several are combined into a CompositeException.
      for (oe.c_2 element : set) {
        try {
          element.dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
                errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }

      if (errors != null) {
        if (errors.size() == 1) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(errors.get(0));
        }
          throw new CompositeException(errors);
      }
    }
  }

}
