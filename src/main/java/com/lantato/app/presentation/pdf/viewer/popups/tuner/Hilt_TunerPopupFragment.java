/*
 * Base class that hooks Hilt injection into TunerPopupFragment's lifecycle. Each onAttach overload
 * wraps the host context once and then injects the fragment once, using a component obtained from
 * a lazily created FragmentComponentManager. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment, and ViewModel creation defaults to Hilt's fragment factory layered
 * over the superclass factory.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner;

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

public abstract class Hilt_TunerPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first initializeContext call, after which it is never replaced. The attach
   * check relies on this to detect repeated attaches.
   */
  private ContextWrapper contextWrapper;

  /**
   * Defaults to false, so getContext returns null whenever the base context is missing and
   * initialization has not yet run.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile makes the double-checked creation in componentManager() publish a fully constructed
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectFragment, which both onAttach overloads call, so the fragment's fields are
   * injected only once per instance.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (contextWrapper == null) {
      // Skipped once a wrapper exists, so a later attach reuses the first wrapper instead of
      // wrapping the new context.
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Fast path
    if (componentManager == null) {
      // The second null check inside the lock keeps threads that raced past the first check from
      // creating a second manager.
      synchronized (componentManagerLock) {
        // Double check
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager used by this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the dependencies of this fragment, at most once.
   */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before calling inject, so a failed injection is not attempted again on a
      // later attach.
      injected = true;
      ((TunerPopupFragment_GeneratedInjector) generatedComponent()).inject((TunerPopupFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Without a base context this returns null unless the context fix is disabled.
  @Override
  public Context getContext() {
    // Returns null when the fragment has no base context and the fix is enabled. For example, a
    // detached fragment gets null even though an earlier wrapper is still held.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default ViewModel creation through Hilt, with the superclass factory passed in as the
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach must run first so that super.getContext() is available when the
    // wrapper is built.
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses a context wrapped with this fragment, so views it inflates see
    // the fragment-bound context.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Allows a first attach or a repeat attach to the same activity. Attaching to a different
    // activity throws IllegalStateException, since the held wrapper would point at the old one.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
