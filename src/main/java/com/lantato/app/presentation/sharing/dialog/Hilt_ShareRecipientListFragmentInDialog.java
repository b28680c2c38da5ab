/*
 * Connects ShareRecipientListFragmentInDialog to Hilt through the fragment lifecycle: on attach it
 * wraps the host context and injects the fragment through the component's entry point, at most
 * once per instance. The component manager is created lazily under a lock, and both
 * generatedComponent and injection use it. getContext, the layout inflater and the default
 * ViewModel factory all return Hilt-aware wrappers. Injection happens only from onAttach, so
 * injected fields are unset until the fragment first attaches.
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

public abstract class Hilt_ShareRecipientListFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {

  /**
   * Hilt-aware wrapper around the base context. It is built on the first attach and reused on
   * later attaches.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
   * reads to decide whether a fragment with no base context returns null. It stays false until the
   * wrapper is first built.
   */
  private boolean contextFixApplied;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully published instance.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager, so concurrent first calls build only one manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a repeated attach never injects a second time.
   */
  private boolean injected = false;

  public Hilt_ShareRecipientListFragmentInDialog() {
    super();
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag. Later calls keep both, so they
    // reflect the context seen at that first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the {@link FragmentComponentManager} of this fragment, creating it on first use.
   *
   * @see {@link #createComponentManager()}
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager between
        // the first check and taking the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. The default implementation creates {@link
   * FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragmentOnce() {
    if (!injected) {
      injected = true;
      ((ShareRecipientListFragmentInDialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<ShareRecipientListFragmentInDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the shared manager and creates it on first use. injectFragmentOnce casts this
    // result to the fragment's injector interface.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a fragment with no base context returns
    // null here instead of building a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels requested through the default factory can be
    // supplied by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before injecting, the same order as the Activity overload. A second
    // attach reuses the wrapper and skips injection.
    initContextWrapper();
    injectFragmentOnce();
  }

  /**
   * Adds Dagger{@code Fragment} support to {@code getLayoutInflater()}.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapped context so that views inflated through it see the
    // fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An already wrapped context must belong to the same activity.
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity, for example a retained fragment reattached after its activity was recreated.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragmentOnce();
  }
}
