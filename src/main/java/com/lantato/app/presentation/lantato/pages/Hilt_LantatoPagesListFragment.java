/*
 * Wraps the host context and the layout inflater so that code in LantatoPagesListFragment reaches
 * its fragment component, which componentManager creates lazily once per instance. Both onAttach
 * overloads call initializeContext and then inject, and the injected flag turns the second call
 * into a no-op. The context wrapper is built on first attach and kept for the life of the
 * instance.
 */
package com.lantato.app.presentation.lantato.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LantatoPagesListFragment that builds its fragment component and fills its fields on
 * attach. The cast in inject() only holds for that subclass.
 */
public abstract class Hilt_LantatoPagesListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once in initializeContext and never cleared, so getContext hands out this wrapper
   * instead of the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Set only together with componentContext, so true means the wrapper exists even when the host
   * context is gone.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, or after detach while the fix is enabled, this returns null as a
    // plain fragment would; with the fix disabled, the old wrapper is still returned after detach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  private void  initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory through as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the superclass inflater untouched; only views inflated through the
    // clone see a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so any later call returns at once.
      injected = true;
      ((LantatoPagesListFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LantatoPagesListFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // Because componentContext is never replaced, attaching to a different activity would keep the
    // old wrapper; checkState throws IllegalStateException instead.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
