package app.usecase;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Field types depend on the constructor. The executor constructor stores a TaskExecutor, a
 * ResultProvider and a new oe.b_2. The Context constructor leaves scope and disposables null for
 * the menu caches.
 */
public abstract class BaseUseCase<T> {

  public final Object context;
  public Object scope;
  public Object disposables;
  public final int kind;

  /**
   * Every value of k stores the same three fields. k only steers the later switches in release,
   * execute and executeWith.
   */
  public BaseUseCase(TaskExecutor executor, ResultProvider provider, int k) {
    this.kind = k;
    if (k == 1) {
      this.context = executor;
      this.scope = provider;
      this.disposables = new oe.b_2();
    } else if (k == 2) {
      this.context = executor;
      this.scope = provider;
      this.disposables = new oe.b_2();
    } else {
      this.context = executor;
      this.scope = provider;
      this.disposables = new oe.b_2();
    }
  }

  /**
   * Kind 3 serves the menu wrappers. execute and executeWith would fail casting a Context to
   * TaskExecutor.
   */
  public BaseUseCase(Context ctx) {
    this.kind = 3;
    this.context = ctx;
  }

  /**
   * Kind 0 calls dispose() and every other kind calls d(). Either call is skipped once e is set.
   */
  public void release() {
    switch (this.kind) {
      case 1:
        if (!((oe.b_2) this.disposables).e) {
          ((oe.b_2) this.disposables).d();
        }
        break;
      case 0:
        if (!((oe.b_2) this.disposables).e) {
          ((oe.b_2) this.disposables).dispose();
        }
        break;
      default:
        if (!((oe.b_2) this.disposables).e) {
          ((oe.b_2) this.disposables).d();
        }
        break;
    }
  }

  // The presenters release their use cases under these names too.
  public void dispose() {
    release();
  }

  public void unsubscribe() {
    release();
  }

  /**
   * Order: build, apply k with the executor, apply i with the provider's result, subscribe the
   * callback, then register it with disposables so release reaches it.
   */
  @SuppressWarnings("unchecked")
  public void execute(df.a_2 extraCallback) {
    reactive.core.Observable<T> observable = this.createObservable();
    me.k_2<T> transformed = observable.k(
        ff.a_2.a((TaskExecutor) this.context));
    me.k_2<T> scheduled = transformed.i(((ResultProvider) this.scope).getResult());
    scheduled.e(extraCallback);
    switch (this.kind) {
      case 0:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
      case 1:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
      default:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
    }
  }

  @SuppressWarnings("unchecked")
  public void executeWith(df.a_2 extraCallback, Object param) {
    reactive.core.Observable observable = this.createObservableFor(param);
    me.k_2 transformed = observable.k(
        ff.a_2.a((TaskExecutor) this.context));
    me.k_2 scheduled = transformed.i(((ResultProvider) this.scope).getResult());
    scheduled.e(extraCallback);
    switch (this.kind) {
      case 0:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
      case 1:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
      default:
        ((oe.b_2) this.disposables).a(extraCallback);
        break;
    }
  }

  // Overridden by use cases that run without a parameter.
  public reactive.core.Observable<T> createObservable() {
    // Thrown when a subclass overrides only the other factory, before anything is subscribed.
    throw new UnsupportedOperationException();
  }

  // Overridden by use cases that take a parameter.
  public reactive.core.Observable createObservableFor(Object arg) {
    throw new UnsupportedOperationException();
  }

  // Returns a cached wrapper for a support menu item.
  public MenuItem wrapMenuItem(MenuItem item) {
    // Only SupportMenuItem items are wrapped; others come back unchanged. The SimpleArrayMap cache in scope is keyed
    // by the original item, so repeat calls return one wrapper.
    if (item instanceof androidx.core.internal.view.SupportMenuItem) {
      androidx.core.internal.view.SupportMenuItem realItem = (androidx.core.internal.view.SupportMenuItem) item;
      if (this.scope == null) {
        this.scope = new SimpleArrayMap();
      }
      SimpleArrayMap cache = (SimpleArrayMap) this.scope;
      MenuItem cached = (MenuItem) cache.getOrDefault(item, null);
      if (cached == null) {
        cached = new MenuItemWrapperICS((Context) this.context, realItem);
        ((SimpleArrayMap) this.scope).put(realItem, cached);
        item = cached;
      } else {
        item = cached;
      }
    }
    return item;
  }

  // Returns a cached wrapper for a support sub menu.
  public SubMenu wrapSubMenu(SubMenu subMenu) {
    // Same scheme as wrapMenuItem for SupportSubMenu, with the cache kept in disposables.
    if (subMenu instanceof androidx.core.internal.view.SupportSubMenu) {
      androidx.core.internal.view.SupportSubMenu realSub = (androidx.core.internal.view.SupportSubMenu) subMenu;
      if (this.disposables == null) {
        this.disposables = new SimpleArrayMap();
      }
      SimpleArrayMap cache = (SimpleArrayMap) this.disposables;
      SubMenu cached = (SubMenu) cache.get(realSub);
      if (cached == null) {
        cached = new i.f_2((Context) this.context, realSub);
        ((SimpleArrayMap) this.disposables).put(realSub, cached);
      }
      return cached;
    }
    return subMenu;
  }
}
