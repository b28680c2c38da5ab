/*
 * Abstract dialog fragment base that runs Hilt injection for UnsupportedFormatFragmentInDialog as
 * it attaches. Attach first wraps the host context once. It then fetches the component from a
 * FragmentComponentManager created on first use and calls its inject method, guarded by a flag so
 * it runs a single time. The wrapped context is what getContext returns and what the layout
 * inflater is cloned into, and Hilt's fragment factory serves view models.
 */
package com.lantato.app.presentation.lantato.unsupported;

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

public abstract class Hilt_UnsupportedFormatFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made; it
   * stays false before the first attach.
   */
  private boolean contextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void setupContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final FragmentComponentManager componentManager() {
    // Fast path without locking once the manager exists; the volatile field makes that unlocked
    // read see a complete object.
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
   * Creates the component manager. Subclasses may override this to supply another one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectInternal() {
    // The flag flips before injecting, so attaching again, or the second onAttach overload, skips
    // the inject call.
    if (!injected) {
      injected = true;
      ((UnsupportedFormatFragmentInDialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<UnsupportedFormatFragmentInDialog>unsafeCast(this));
    }
  }

  /**
   * Returns the component held by {@link #componentManager()}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the wrapped context, or null while the fragment has no context and the flag is unset.
   */
  @Override
  public Context getContext() {
    // Example: after onDetach the host context is null and, with the flag false, null is returned
    // even though contextWrapper is still set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    setupContext();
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
    setupContext();
    injectInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a wrapper carrying this fragment, for
    // views inflated with it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Compares the activity behind the old wrapper with the new one; only a first attach, with no
    // wrapper yet, skips the comparison.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    injectInternal();
  }
}
