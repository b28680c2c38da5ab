/*
 * Connects AdvancedFilterByTimePeriodFragmentInDialog to Hilt. When attached through either
 * onAttach overload, it wraps the host context in a ContextWrapper bound to the fragment component
 * and injects the fragment a single time. The component manager is built on first demand under a
 * lock. getContext and onGetLayoutInflater both return wrapped contexts, and ViewModel creation
 * defaults to Hilt's fragment factory.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod;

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

/**
 * A fragment base class that uses Dagger Hilt to inject the fragment when {@link #onAttach(Context)} 
 * is called.
 */
public abstract class Hilt_AdvancedFilterByTimePeriodFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Assigned from FragmentGetContextFix when the wrapper is first built; when false, a fragment
   * without a host context makes getContext return null.
   */
  private boolean getContextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call does any work, so the wrapper and the flag both reflect the host context
   * present at that moment.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Locking plus the repeated null check prevents two threads from each creating a manager.
      // Volatile publication lets later unlocked reads skip the lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by subclasses to provide a custom 
   * {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through its generated injector, only on the first call.
   */
  protected void injectOnce() {
    if (!injected) {
      // Because the flag flips before inject runs, an exception from injection will not cause
      // another attempt on the next attach.
      injected = true;
      ((AdvancedFilterByTimePeriodFragmentInDialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null. A false flag then produces null, and a true flag
    // returns the previously built wrapper.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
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
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views it creates can look up the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper runs, so only a wrapper left from a prior attach is
    // checked. Re-attaching to the same activity is accepted, and a different activity makes the
    // check fail.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
