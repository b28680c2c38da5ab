/*
 * Adds Hilt injection to a fragment built on BaseFragmentInDialog. On attach it wraps the base
 * context, creates the fragment's component manager on first use, and injects
 * ShareAcceptItemDialogFragmentInDialog once by calling inject on its generated injector.
 * getContext returns the wrapped context, and onGetLayoutInflater clones the inflater onto a
 * wrapper, so both lead to the fragment's component. The default ViewModel factory is wrapped by
 * Hilt around the inherited one.
 */
package com.lantato.app.presentation.sharing.dialog;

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

public abstract class Hilt_ShareAcceptItemDialogFragmentInDialog extends BaseFragmentInDialog
        implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper on first need and reused afterwards; the activity attach check
   * reads it to spot a changed host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Takes the value of isFragmentGetContextFixDisabled once, when the wrapper is made. Before that
   * it is false, so getContext returns null prior to attach.
   */
  private boolean contextFixEnabled;

  private void ensureContextWrapper() {
    // Repeat calls from both attach callbacks and from getContext leave the existing wrapper in
    // place.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // No base context and a false flag give null here, so no wrapper is built over a missing
    // context.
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
    // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * volatile ensures the lock-free read below sees a manager only after it is fully built.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /** Gets the Dagger-Hilt component manager, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the field is still null, and the inner
    // test stops a second creation.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the Dagger-Hilt component manager {@link FragmentComponentManager} which holds
   * the Dagger-Hilt component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Both attach overloads call inject; this flag limits injection to the first of those calls.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Marked before the injector runs, so a second call returns without injecting again.
      injected = true;
      ((ShareAcceptItemDialogFragmentInDialog_GeneratedInjector) generatedComponent()).inject(
              (ShareAcceptItemDialogFragmentInDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is null on the first attach, so the state check passes.
    ContextWrapper wrapper = contextWrapper;
    // Fails with the message when a wrapper from an earlier attach points at a different activity
    // than the current one.
    Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

}
