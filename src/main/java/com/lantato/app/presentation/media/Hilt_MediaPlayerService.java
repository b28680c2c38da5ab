/*
 * Adds Hilt field injection to the media player service: onCreate injects before calling the base
 * onCreate, so injected fields are set before BaseService's own setup runs. inject takes the
 * service component from a lazily created manager, casts it to the MediaPlayerService injector and
 * passes this instance to it.
 */
package com.lantato.app.presentation.media;

import androidx.annotation.CallSuper;

import com.lantato.app.presentation.base.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaPlayerService extends BaseService
    implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MediaPlayerService() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field, so threads that race here still create only
    // one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag turns later calls into no-ops, so fields are injected once.
    if (!injected) {
      injected = true;
      ((MediaPlayerService_GeneratedInjector) generatedComponent())
          .inject((MediaPlayerService) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
