/*
 * Base class for FavoriteComposersFragment that ties the fragment to a Hilt fragment component. On
 * attach it wraps the host context and then injects the fragment's fields once, through a
 * component taken from a lazily created FragmentComponentManager. getContext returns the wrapped
 * context, and layout inflation uses a wrapper as well, so code reached from either can find the
 * component. componentContext is built once and reused, and the injected flag stops a second
 * attach callback from injecting again.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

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

public abstract class Hilt_FavoriteComposersFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or getContext call and reused from then on, because
   * initializeComponentContext only fills it while it is null.
   */
  private ContextWrapper componentContext;

  /**
   * Read by getContext to decide whether to return null when the fragment has no host context.
   */
  private boolean fragmentContextFixed;

  /**
   * volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and this flag makes sure the inject call runs at
   * most once per instance.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the host context around this fragment so that lookups made through it reach the
      // fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the Hilt context wrapper instead of the plain host context.
  @Override
  public Context getContext() {
    // While the host context is null and the flag is false, this returns null as a plain fragment
    // would; otherwise the cached wrapper is returned, and it is created here if needed.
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
    // The wrapper is set up before injection, so a getContext call during injection already
    // returns it.
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this layout get a context wrapping this fragment, so they can reach its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists; the second check, inside the
    // lock, stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call during injection does nothing.
      injected = true;
      // The fragment component implements this entry-point interface, which is what makes the cast
      // and the inject call possible.
      FavoriteComposersFragment_GeneratedInjector injector = ((FavoriteComposersFragment_GeneratedInjector) generatedComponent());
      // UnsafeCasts casts without a compile-time check; it relies on this instance being a
      // FavoriteComposersFragment.
      FavoriteComposersFragment favoriteComposersFragment = UnsafeCasts.unsafeCast(this);
      injector.inject(favoriteComposersFragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if the fragment is attached to a different activity than the one its cached wrapper
    // was built from, since that wrapper and its component would still point at the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
