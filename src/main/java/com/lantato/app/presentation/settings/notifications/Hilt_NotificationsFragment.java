/*
 * Gives a notifications fragment its own Hilt component and field injection. On attach, it wraps
 * the host context in a component-aware ContextWrapper, then injects the fragment through
 * NotificationsFragment_GeneratedInjector. The component manager is created lazily and only once,
 * and generatedComponent() delegates to it. getContext() and onGetLayoutInflater() hand out
 * wrapped contexts, so lookups and inflated views reach the fragment component. Both onAttach
 * overloads run in the same order: super, then context wrapping, then injection, which the
 * injected flag limits to one pass per instance.
 */
package com.lantato.app.presentation.settings.notifications;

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

/**
 * Base class that provides the fragment's Hilt component and injects the fragment on attach.
 */
public abstract class Hilt_NotificationsFragment extends BaseFragment implements GeneratedComponentManagerHolder{
  /**
   * Wrapper around the host context, built on first attach or getContext call and reused after
   * that; null before then.
   */
  private ContextWrapper componentContext;

  /**
   * Captured when the wrapper is built; when true, getContext keeps returning the wrapper even
   * after the host context has become null.
   */
  private boolean contextCreated;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field lets concurrent callers share a single
      // manager instead of each creating one.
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

  /** Hilt injects the Fragment if necessary. */
  protected void injectIfNecessary() {
    // Both onAttach overloads reach this method, so the flag is set first to keep the component's
    // inject call to one per fragment instance.
    if (!injected) {
      injected = true;
      ((NotificationsFragment_GeneratedInjector) generatedComponent()).injectNotificationsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach is never rebuilt, so re-attaching to a different activity
    // would leave the fragment tied to the old one; this fails fast instead.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initializeComponentContext();

    injectIfNecessary();
  }
}
