package com.lantato.app.presentation.folder.type;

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

public abstract class Hilt_AutomaticFoldersFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  /**
   * Hilt context wrapper around the host context, created on first attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Whether this has injected or not. Used to guarantee the fields are only injected once.
   */
  private boolean injected = false;

  /**
   * When true, {@link #getContext()} keeps returning the cached wrapper even while detached.
   */
  private boolean contextFixed;

  /**
   * Lazily created component manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Guards creation of the component manager in {@link #componentManager()}.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Builds the wrapper once and never replaces it, even after detach. The fix flag is read from
   * the same first host context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The volatile field lets the unlocked read skip the lock once a manager is set. The second
   * check inside the lock keeps two threads from both creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // contextFixed is only set together with the wrapper. So when the base context is null and the
    // flag is true, ensureContextWrapper finds the wrapper already built.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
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
    ensureContextWrapper();
    injectOnce();
  }

  /**
   * Clones the inflater so that views are inflated with the Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The flag is set before injecting, so a re-entrant call made during injection does nothing.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // Guaranteed to only execute once due to the injected guard.
      ((AutomaticFoldersFragmentInDialog_GeneratedInjector) generatedComponent()).injectAutomaticFoldersFragmentInDialog((AutomaticFoldersFragmentInDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // WARNING: Do NOT use the hosting Activity in any way other than to verify it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
