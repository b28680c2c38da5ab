/*
 * Base class for ComposerPageFragment that ties the fragment to its dependency component. On
 * attach it wraps the host context in a component-aware ContextWrapper and injects the fragment
 * once through ComposerPageFragment_GeneratedInjector. Afterwards getContext and the layout
 * inflater hand out that wrapper, so lookups and inflated views resolve against the fragment
 * component. generatedComponent and injection share one component manager, which is created lazily
 * under a lock.
 */
package com.lantato.app.presentation.lantato.composer;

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

public abstract class Hilt_ComposerPageFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Declared volatile so the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  /**
   * Lazily initializes the component context.
   */
  private void initComponentContext() {
    // The wrapper and the flag are set together, once per instance; later calls, including one
    // from a repeat attach, keep the first values.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached yet: report no context unless the flag says otherwise.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // This point is reached when the fragment is attached or when contextFixEnabled is true. The
    // wrapper is built from the current super context only if no earlier call built one.
    initComponentContext();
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
    initComponentContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a component wrapper lets views inflated for this fragment find
    // the fragment's component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Uses double-checked locking: the unlocked null test keeps later calls cheap, and the locked
   * test stops two threads from each creating a manager.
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

  protected void injectMembers() {
    // Both onAttach overloads reach this method, and the flag makes sure injection happens only on
    // the first call.
    if (!injected) {
      injected = true;
      ComposerPageFragment_GeneratedInjector injector = ((ComposerPageFragment_GeneratedInjector) generatedComponent());
      ComposerPageFragment fragment = UnsafeCasts.unsafeCast(this);

      injector.inject(fragment);
    }
  }

  private boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;

    // Throws if a wrapper already exists and its activity differs from the one now attaching,
    // meaning the same fragment instance was moved to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    injectMembers();
  }
}
