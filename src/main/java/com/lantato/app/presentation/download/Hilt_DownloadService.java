/*
 * Base class for DownloadService that connects it to a Hilt service component. The component
 * manager is created lazily and once, and generatedComponent() exposes its component. onCreate()
 * injects the service's fields before the superclass onCreate runs, so BaseService and
 * DownloadService code in onCreate can already use them.
 */
package com.lantato.app.presentation.download;

import androidx.annotation.CallSuper;

import com.lantato.app.presentation.base.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadService extends BaseService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DownloadService() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // The injected flag turns repeated calls into no-ops, so the fields are set once per service
    // instance.
    if (!injected) {
      injected = true;
      ((DownloadService_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DownloadService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
