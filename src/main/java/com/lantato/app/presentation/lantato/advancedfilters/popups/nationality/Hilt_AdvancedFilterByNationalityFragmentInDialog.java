/*
 * Wires AdvancedFilterByNationalityFragmentInDialog into Hilt. Either onAttach overload wraps the
 * host context in a component-aware ContextWrapper, then injects the fragment once through a
 * fragment component that is created lazily behind a lock. getContext and the layout inflater hand
 * out wrapped contexts, and the default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality;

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
public abstract class Hilt_AdvancedFilterByNationalityFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix together with the wrapper; while it is false, getContext
   * returns null for a fragment with no host context.
   */
  private boolean getContextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The body runs only on the first call, so the wrapper and the flag stay fixed to the first host
   * context seen.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads from each creating a manager. The
      // volatile field lets the unlocked first check see a finished one.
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
      // The flag is set before inject is called, so a failed injection is not retried on a later
      // attach.
      injected = true;
      ((AdvancedFilterByNationalityFragmentInDialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detachment super.getContext() is null. With the flag false this yields null; otherwise
    // the earlier wrapper is still returned.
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
    // Views inflated with this clone get a wrapped context, which lets them reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before ensureContextWrapper, so the check sees only a wrapper from an earlier
    // attach. Attaching again to a different activity fails the check, while the same activity
    // passes.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
