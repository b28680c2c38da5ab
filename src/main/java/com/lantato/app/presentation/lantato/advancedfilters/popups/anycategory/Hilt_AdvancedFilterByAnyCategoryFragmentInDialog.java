/*
 * Base class that the any-category filter dialog fragment extends for Hilt injection. Attaching
 * wraps the base context, then injects the fragment once through a component taken from a
 * FragmentComponentManager that is created on first use. The wrapped context is what getContext
 * returns and what the layout inflater is cloned around, and ViewModel creation goes through
 * Hilt's default factory. Each onAttach overload builds the wrapper before calling inject.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.dialog.BaseFragmentInDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdvancedFilterByAnyCategoryFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  /**
   * Created on first need from the base context and kept for the fragment's life; later calls
   * reuse it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled for the base context and reads false until
   * ensureContextWrapper first runs.
   */
  private boolean contextFixEnabled;

  /**
   * volatile, so a manager assigned under the lock is fully visible to the lock-free read in
   * componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body only once, although both attach overloads invoke it.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the manager for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking on later calls; the second, inside the lock, keeps concurrent
    // first callers from building two managers.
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
   * Creates the component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injection starts, so any nested inject call returns at once.
      injected = true;
      ((AdvancedFilterByAnyCategoryFragmentInDialog_GeneratedInjector) generatedComponent()).injectAdvancedFilterByAnyCategoryFragmentInDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: a fragment that was never attached has a false flag and a null base context, so
    // this returns null. With the flag true, it returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper bound to this fragment rather than the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Allows a first attach, with no wrapper yet, or a repeat attach to the same activity; any
    // other activity throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
