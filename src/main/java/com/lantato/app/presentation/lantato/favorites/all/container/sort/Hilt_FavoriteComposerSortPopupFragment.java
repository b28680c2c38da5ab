/*
 * Base class that ties FavoriteComposerSortPopupFragment to Hilt's fragment component on top of
 * BasePopupFragment. On attach it wraps the host context once in a component-aware ContextWrapper.
 * It then injects the fragment's fields through
 * FavoriteComposerSortPopupFragment_GeneratedInjector, and does this only the first time. The
 * component manager is created lazily and backs generatedComponent(). getContext, the layout
 * inflater and the default ViewModel factory all go through the wrapper or Hilt's factory, so
 * views and ViewModels reach the same component.
 */
package com.lantato.app.presentation.lantato.favorites.all.container.sort;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.popup.BasePopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteComposerSortPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Holds whether FragmentGetContextFix is disabled for the host context; while false, getContext
   * returns null once the superclass context is null rather than the cached wrapper.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void setupContext() {
    // Builds the wrapper only once, so later calls keep the first wrapper even after the fragment
    // is reattached.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile read lets later calls skip the lock, and the second null
   * check inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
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

  /**
   * This method will be invoked on each of the Activity's/Fragment's
   * {@link #onAttach} method.
   */
  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps field injection to a single run per
    // fragment instance.
    if (!injected) {
      injected = true;
      ((FavoriteComposerSortPopupFragment_GeneratedInjector) generatedComponent()).inject((FavoriteComposerSortPopupFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    setupContext();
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
    setupContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity, so reattaching a
    // retained fragment to a different activity fails here instead of keeping stale bindings.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContext();
    inject();
  }
}
