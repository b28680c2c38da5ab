/*
 * Base fragment that links FavoriteWorksFragment to its fragment component: on attach it wraps the
 * host context, builds the component manager lazily and injects fields once. getContext and the
 * layout inflater both hand out a wrapper tied to this fragment instead of the raw host context.
 * Injection is guarded by a one-shot flag, so reattaching never reinjects, and the manager is
 * created under a lock at most once.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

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

public abstract class Hilt_FavoriteWorksFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context by ensureContext and reused afterward; stays null until the
   * fragment first has a context.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so a second onAttach or a reentrant inject call does nothing.
   */
  private boolean injected = false;

  /**
   * Captured together with the wrapper; getContext reads it to decide whether the wrapper is still
   * returned once the host context is gone.
   */
  private boolean contextFixed;

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext is null; with contextFixed false this returns null,
    // with it true the wrapper built earlier is returned instead.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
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
    ensureContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on first attach, when no wrapper exists yet; otherwise the wrapper's activity must be
    // the very object now given, so reattaching to a new activity fails the state check.
    boolean contextMatches = (wrappedActivity == null) || (FragmentComponentManager.findActivity(wrappedActivity) == activity);
    Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated for this fragment carry a context
    // linked to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, the inner
    // one stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager calls this at most once per fragment; a subclass can override it to supply a
   * different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast holds only if this entry point is installed in the component the manager builds;
      // otherwise it throws ClassCastException.
      FavoriteWorksFragment_GeneratedInjector injector = (FavoriteWorksFragment_GeneratedInjector) generatedComponent();
      injector.inject(UnsafeCasts.<FavoriteWorksFragment>unsafeCast(this));
    }
  }
}
