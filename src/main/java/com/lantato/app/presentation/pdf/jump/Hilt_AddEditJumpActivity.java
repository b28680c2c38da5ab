/*
 * Base class for AddEditJumpActivity that connects it to Hilt's activity component and injects its
 * fields. The constructor registers a context-available listener that triggers injection. The
 * component manager is built lazily, once, behind a lock, and generatedComponent reads through it.
 * The injected flag ensures the inject call reaches the component at most once per activity
 * instance.
 */
package com.lantato.app.presentation.pdf.jump;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddEditJumpActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free null check in componentManager sees a manager fully constructed
   * on another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AddEditJumpActivity() {
    this.registerContextListener();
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
    if (componentManager == null) {
      // Double-checked locking. Rechecking inside the lock stops a second thread that passed the
      // first check from replacing the manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This is used as an alternative to {@link #componentManager()} when needing to create a
   * new {@link ActivityComponentManager}. In most cases, {@link #componentManager()} should
   * be used.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Setting the flag before inject makes a re-entrant or repeated call return immediately. The
      // flag is not guarded by the lock.
      injected = true;
      ((AddEditJumpActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's activity factory, so view models requested
    // without an explicit factory are built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
