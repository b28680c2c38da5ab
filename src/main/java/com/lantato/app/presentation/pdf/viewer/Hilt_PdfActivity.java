/*
 * Gives PdfActivity its field injection: the constructor registers a listener, and once the
 * activity's context is available the listener calls injectIfNecessary. That method casts the
 * component from the lazily built ActivityComponentManager to PdfActivity_GeneratedInjector and
 * injects this activity, with the injected flag limiting it to one call per instance.
 * getDefaultViewModelProviderFactory wraps the base factory through DefaultViewModelFactories.
 */
package com.lantato.app.presentation.pdf.viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PdfActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with componentManagerLock gives double-checked creation in
   * componentManager(), so concurrent first calls still build a single manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PdfActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context can become
    // available, so the first context event is not missed.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    // Checked and set without the lock, so a repeated context event on this instance does nothing.
    if (!injected) {
      injected = true;
      ((PdfActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PdfActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }
}
