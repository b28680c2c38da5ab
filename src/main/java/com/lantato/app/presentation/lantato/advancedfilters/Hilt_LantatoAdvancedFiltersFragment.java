/*
 * Connects LantatoAdvancedFiltersFragment to Hilt. On attach it wraps the host context once and
 * then injects fields once, using the fragment component that componentManager() creates on first
 * use. getContext() returns that wrapper. The layout inflater and the default ViewModel factory
 * are wrapped so that views and view models reach Hilt bindings. Both onAttach overloads keep the
 * order wrapper then injection. The Activity overload also rejects a reattach to an activity other
 * than the one behind an existing wrapper.
 */
package com.lantato.app.presentation.lantato.advancedfilters;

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

/** Hilt base class for {@link LantatoAdvancedFiltersFragment}. */
public abstract class Hilt_LantatoAdvancedFiltersFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built from the context at the first attach and reused after that; nothing here replaces it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Result of isFragmentGetContextFixDisabled, taken once together with the wrapper. Before the
   * first attach it is false, so getContext() returns null while detached.
   */
  private boolean useContextFix;

  /**
   * Volatile, so that the double-checked creation in componentManager() makes a fully constructed
   * manager visible across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call with no wrapper sets anything; later calls leave both fields as they were
   * first computed.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context, the result is null unless the flag is true; in that case the wrapper
    // from the earlier attach is returned.
    if (super.getContext() == null && !useContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /*fragment=*/ this, /*superFactory=*/ super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a Hilt-aware wrapper so that views inflated here can take bindings from the
    // fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  /**
   * Returns the generated internal component manager for Hilt components.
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

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Marking injected before the call means a second attach never repeats injection. The component
   * is cast to this fragment's injector interface.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((LantatoAdvancedFiltersFragment_GeneratedInjector) this.generatedComponent())
          .injectLantatoAdvancedFiltersFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops with an error if an existing wrapper leads to a different activity than the one being
    // attached, for example when a retained instance is attached to a new activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
