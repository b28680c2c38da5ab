/*
 * Connects the set-list-with-score popup fragment to Hilt injection. On the first onAttach, it
 * builds a component-aware wrapper around the host context, then injects the fragment's fields
 * through SetListWithScorePopupFragment_GeneratedInjector. The component is reached via a
 * FragmentComponentManager that is created lazily, once. getContext and the cloned layout inflater
 * both expose the cached wrapper. Either onAttach overload does the setup, and the injected flag
 * stops the other from injecting again.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include;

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

public abstract class Hilt_SetListWithScorePopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first initializeContext call and reused afterwards; the Activity attach check
   * compares its activity with the new host.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper after the underlying context has been
   * cleared.
   */
  private boolean hasContextFix;

  /**
   * Volatile so that the unlocked read in componentManager() sees a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final java.lang.Object componentLock = new java.lang.Object();

  /**
   * Ensures the injector runs at most once for this instance.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on componentLock: the outer check keeps later calls lock-free, and the
   * inner one prevents a second manager being built in a race.
   */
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

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a failed injection is not attempted again on a later attach.
      injected = true;
      (( SetListWithScorePopupFragment_GeneratedInjector) generatedComponent()).injectSetListWithScorePopupFragment((SetListWithScorePopupFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Unattached and without the flag, this returns null; otherwise it returns the wrapper,
    // building it first if needed.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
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
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the wrapped context, so views inflated here resolve this fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if a wrapper already exists and belongs to a different activity, which means this
    // instance was moved to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
