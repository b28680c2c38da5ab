/*
 * Ties DiscoverContainerFragment into Hilt. Each onAttach overload first builds a context wrapper
 * once and then injects fields once, using the fragment component that componentManager() creates
 * on first use. getContext() hands out that wrapper. Inflaters and the default ViewModel factory
 * are wrapped so that views and view models also draw on Hilt bindings. The Activity overload also
 * checks that an existing wrapper still points to the activity being attached.
 */
package com.lantato.app.presentation.lantato;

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

/** Hilt base class for {@link DiscoverContainerFragment}. */
public abstract class Hilt_DiscoverContainerFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created from the context present at the first attach and kept for the fragment's lifetime;
   * later attaches reuse it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from isFragmentGetContextFixDisabled at the same moment as the wrapper. It is false before
   * the first attach, so a detached getContext() returns null at that point.
   */
  private boolean useContextFix;

  /**
   * Volatile, so that other threads see a complete manager after the double-checked creation in
   * componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Runs its body only while no wrapper exists, so both fields stay fixed to the context from the
   * first attach.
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
    // When the base context is null, the result is null unless the flag is true; then the
    // previously built wrapper is returned.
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
    // Rewraps the inflater so that views inflated for this fragment can get bindings from the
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
   * The flag is set before the call, so a repeated attach never injects a second time. The
   * component is cast to this fragment's injector interface.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((DiscoverContainerFragment_GeneratedInjector) this.generatedComponent())
          .injectDiscoverContainerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops with an error when a wrapper already exists whose activity differs from the one now
    // attaching, as happens with a retained instance.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
