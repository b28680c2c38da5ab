/*
 * Injects the service's dependencies when it is created: onCreate calls inject, which asks the
 * component manager for its component, casts it to SyncService_GeneratedInjector and passes this
 * service to be filled. The manager is built lazily at most once, under double-checked locking on
 * the private lock, and the injected flag makes any second inject call a no-op.
 */
package com.lantato.app.presentation.sync;

import androidx.annotation.CallSuper;

import com.lantato.app.presentation.base.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SyncService extends BaseService implements
		GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_SyncService() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the generated {@link ServiceComponentManager}.
   */
  public final ServiceComponentManager componentManager() {
    // The first check skips the lock once the manager exists, and the second check stops two
    // racing threads from both building one; volatile makes the write visible to threads that
    // never take the lock.
    if (serviceComponentManager == null) {
      synchronized (lock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  /**
   * Creates the ServiceComponentManager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;

      ((SyncService_GeneratedInjector) generatedComponent()).injectSyncService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before the parent's onCreate, so parent logic already sees filled fields.
    inject();
    super.onCreate();
  }
}
