/*
 * Base class that TermsAndAgreementsFragmentInDialog extends to receive Hilt injection. Attaching
 * wraps the host context, creates a FragmentComponentManager on first use, and injects the
 * fragment one time through TermsAndAgreementsFragmentInDialog_GeneratedInjector. getContext() and
 * onGetLayoutInflater() return component-aware wrappers, so the fragment and the views it inflates
 * resolve dependencies against its component.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms;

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

public abstract class Hilt_TermsAndAgreementsFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the wrapper only when none exists yet, capturing contextFixed at the same time for
   * later use by getContext().
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The volatile read avoids locking once the manager exists; the repeated check inside the
   * synchronized block keeps concurrent first callers from building two managers.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The flag is set before injecting, so a second onAttach call, whichever overload it uses, skips
   * injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TermsAndAgreementsFragmentInDialog_GeneratedInjector) generatedComponent()).injectTermsAndAgreementsFragmentInDialog(((TermsAndAgreementsFragmentInDialog) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment has a null base context; in that case the method returns null unless
    // contextFixed is true, in which case it returns the cached wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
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
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is re-rooted on a wrapped context so that inflated views can reach the
    // fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects an attach to a different activity than the one already wrapped, since the cached
    // wrapper and component would otherwise keep pointing at the old activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
