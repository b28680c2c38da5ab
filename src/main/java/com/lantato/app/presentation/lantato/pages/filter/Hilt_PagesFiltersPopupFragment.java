/*
 * Gives PagesFiltersPopupFragment, built on BasePopupFragment, a context and inflater that wrap
 * its fragment component, and injects its fields on attach through
 * PagesFiltersPopupFragment_GeneratedInjector. componentManager creates the manager once under
 * componentLock, and initializeContext builds the wrapper once. inject runs at most once because
 * of the injected flag. The Activity overload of onAttach also checks that a reattach keeps the
 * same activity.
 */
package com.lantato.app.presentation.lantato.pages.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.popup.BasePopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PagesFiltersPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
  /**
   * Never cleared after it is built, so it survives detach and a later attach reuses it.
   */
  private ContextWrapper componentContext;

  private boolean contextFixed;

  /**
   * Declared volatile and paired with the lock below, so the unlocked read in componentManager
   * never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and FragmentGetContextFix is not disabled;
    // otherwise it returns the stored wrapper.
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
    // Clones the superclass inflater instead of changing it, so only views inflated by this popup
    // carry the wrapped context.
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
      // The cast holds only when this is a PagesFiltersPopupFragment, whose component implements
      // the injector interface.
      injected = true;
      ((PagesFiltersPopupFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PagesFiltersPopupFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // Throws IllegalStateException if the stored wrapper belongs to a different activity from the
    // one now attaching.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
