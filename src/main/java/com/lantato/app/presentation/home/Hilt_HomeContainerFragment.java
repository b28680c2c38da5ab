/*
 * Connects HomeContainerFragment to Hilt. On attach it wraps the host context and then has the
 * fragment component inject the fragment's fields once; componentManager() creates that component
 * on first use. getContext() returns the same wrapper. Layout inflaters and the default ViewModel
 * factory are rewrapped so that views and view models also resolve through Hilt. Both onAttach
 * overloads run the same two steps in the same order, wrapper first and injection second. The
 * Activity overload also stops if a wrapper already exists for a different activity.
 */
package com.lantato.app.presentation.home;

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

/** Hilt base class for {@link HomeContainerFragment}. */
public abstract class Hilt_HomeContainerFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the context seen at the first attach and kept after that; later attaches reuse
   * it and never rebuild it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read once together with the wrapper. It
   * stays false until then, so getContext() returns null while the fragment is detached before its
   * first attach.
   */
  private boolean useContextFix;

  /**
   * Volatile, so the double-checked creation in componentManager() shows a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Both fields are set together, and only while no wrapper exists; after that any call does
   * nothing, so the flag always reflects the first attach context.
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
    // While detached, null comes back unless the flag is true, in which case the wrapper kept from
    // the earlier attach is returned.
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
    // Clones the inflater inside a Hilt-aware wrapper so that views inflated for this fragment can
    // get bindings from the fragment's component.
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
   * The flag is set before injecting, so a second onAttach call never injects again. The component
   * is cast to this fragment's injector interface.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((HomeContainerFragment_GeneratedInjector) this.generatedComponent())
          .injectHomeContainerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops with an error if a wrapper from an earlier attach leads to a different activity, for
    // example when a retained instance is attached to a new activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
