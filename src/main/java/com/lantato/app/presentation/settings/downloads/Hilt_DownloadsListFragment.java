/*
 * Base fragment for DownloadsListFragment that connects Hilt to the attach lifecycle. Attaching
 * wraps the host context once and then injects the fragment through the component held by a lazily
 * created FragmentComponentManager. The same wrapper is returned from getContext and is used to
 * clone the layout inflater, so inflated views and context lookups reach the fragment component.
 * The default ViewModel factory is also routed through Hilt.
 */
package com.lantato.app.presentation.settings.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadsListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that a manager created under componentLock is fully visible to
   * threads that read it without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * This is true only when the getContext fix flag is disabled. Then getContext returns the kept
   * wrapper even after the base context has become null.
   */
  private boolean contextFixed;

  /**
   * Once set, this flag stops any later onAttach call, from either overload, from injecting the
   * fields again.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no base context and the fix enabled, null is returned. contextFixed is set only
    // alongside componentContext, so the code below never wraps a null base context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // This runs only while componentContext is null, so the first non-null host context is the
      // one that stays wrapped.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock covers two threads that both passed the first check,
    // so only one manager is ever stored.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before injection, so a thrown injection is not repeated on the next
      // attach.
      injected = true;
      ((DownloadsListFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // On a repeated attach, the kept wrapper must still belong to this activity. A different
    // activity makes checkState fail, because the old wrapper would leak into the new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware wrapper, so views inflated from it can
    // resolve the fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt-provided ViewModels are built by default, and other
    // ViewModels fall back to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
