/*
 * Gives MainActivity, which the cast in injectIfNeeded expects to extend this class, its Hilt
 * wiring on top of BaseActivity. The constructor registers a listener that injects once the
 * activity's Context becomes available. The listener uses the component from a lazily created
 * ActivityComponentManager, cast to MainActivity_GeneratedInjector. Default ViewModel creation is
 * routed through Hilt's activity factory.
 */
package com.lantato.app.presentation.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Registering here puts the listener in place before the Context-available callback can fire,
    // so injection is tied to that event rather than to a later lifecycle call.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field allows a lock-free read once set, and the lock
    // keeps two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so a repeated callback does not inject a second time.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
