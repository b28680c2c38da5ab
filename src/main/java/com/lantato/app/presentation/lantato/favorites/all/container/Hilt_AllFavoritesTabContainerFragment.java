/*
 * Base class for AllFavoritesTabContainerFragment that connects it to a Hilt fragment component.
 * Either attach callback builds the context wrapper first and then runs a one-time field
 * injection, using the component from a FragmentComponentManager that is created on first use
 * under a lock. getContext and the layout inflater both hand out wrapped contexts, so code reached
 * through them can find the component. The cached wrapper, the manager and the injected flag
 * persist across callbacks, and a check in onAttach(Activity) stops a re-attach to a different
 * activity.
 */
package com.lantato.app.presentation.lantato.favorites.all.container;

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

public abstract class Hilt_AllFavoritesTabContainerFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeComponentContext and returned by every later getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Decides whether getContext returns null when no host context is present.
   */
  private boolean fragmentContextFixed;

  /**
   * Marked volatile so the lock-free first read in componentManager never sees a partly built
   * object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even though both onAttach overloads call injectFragment.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper carries this fragment, so component lookups through the returned context
      // resolve to it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the Hilt context wrapper instead of the plain host context.
  @Override
  public Context getContext() {
    // When there is no host context and the flag is false, this returns null; in every other case
    // it returns the cached wrapper, creating it first if needed.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  // Lets Hilt view models be created for this fragment.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection starts, so getContext already returns it during
    // inject.
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-aware context wrapper, so inflated views can find the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The check runs once without the lock for speed, then again inside it, so only one manager is
    // ever stored.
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

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the inject call, so a nested call made during injection returns at
      // once.
      injected = true;
      // This cast works because the interface is installed in the fragment component.
      AllFavoritesTabContainerFragment_GeneratedInjector injector = ((AllFavoritesTabContainerFragment_GeneratedInjector) generatedComponent());
      // The cast is unchecked and relies on the runtime object being an
      // AllFavoritesTabContainerFragment.
      AllFavoritesTabContainerFragment allFavoritesTabContainerFragment = UnsafeCasts.unsafeCast(this);
      injector.inject(allFavoritesTabContainerFragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws when an attach names a different activity than the cached wrapper's, because a
    // wrapper and component kept from an earlier activity would be stale.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
