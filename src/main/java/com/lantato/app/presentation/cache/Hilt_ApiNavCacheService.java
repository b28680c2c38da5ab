/*
 * Injects a service on creation. The class lazily builds a ServiceComponentManager under
 * double-checked locking, then injects through ApiNavCacheService_GeneratedInjector exactly once.
 */
package com.lantato.app.presentation.cache;

import androidx.annotation.CallSuper;

import com.lantato.app.presentation.base.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApiNavCacheService extends BaseService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_ApiNavCacheService() {}

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder, dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called at most once by componentManager.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // The flag stops a repeated inject call from setting the fields again.
        if (!this.injected) {
            this.injected = true;
            ((ApiNavCacheService_GeneratedInjector) generatedComponent()).injectApiNavCacheService((ApiNavCacheService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Service
    @CallSuper
    public void onCreate() {
        // Injection runs before the superclass's onCreate, so the fields are already set when
        // BaseService's onCreate executes.
        inject();
        super.onCreate();
    }
}
