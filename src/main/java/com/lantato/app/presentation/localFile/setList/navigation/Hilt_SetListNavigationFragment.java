/*
 * Base class that connects SetListNavigationFragment to Hilt's fragment component. Attaching wraps
 * the host context, then injects the fragment's fields a single time through a component that
 * componentManager creates on first request under a lock. getContext and onGetLayoutInflater hand
 * out wrappers tied to that component, so views and lookups in the fragment reach it. The cached
 * wrapper and the injected flag are shared state for both onAttach overloads.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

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

public abstract class Hilt_SetListNavigationFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager checks it outside the lock; this keeps a half-built manager
   * from being seen by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stays true after the first injection, so both onAttach overloads can call inject without
   * filling the fields twice.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean contextFixed;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is made. getContext uses it to choose between returning null
      // and returning the wrapper when the fragment has no context.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix disabled, the wrapper is returned even when the fragment has no context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapping context, so views inflated for this fragment look up
    // dependencies through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Locking happens only on the first null check, and the inner check keeps a second thread
      // from building another manager.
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
      // Flag set ahead of the call so any later inject from either onAttach overload is skipped.
      injected = true;
      ((SetListNavigationFragment_GeneratedInjector) generatedComponent()).inject((SetListNavigationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws if a wrapper was already made for another activity, which means the same fragment
    // object was reattached to a new host after keeping its old component-bound context.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
