/*
 * Base for the about screen fragment: it attaches a Hilt component context and injects the
 * fragment's fields on first attach. Both onAttach overloads build the context wrapper once and
 * then call injectIfNeeded. injectIfNeeded gets the component from the lazily created
 * FragmentComponentManager and passes this instance to the AboutAppFragment injector. getContext,
 * onGetLayoutInflater and the view-model factory all route through the same wrapper and component,
 * and the code expects each reattach to go to the activity it first attached to.
 */
package com.lantato.app.presentation.settings.about;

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

public abstract class Hilt_AboutAppFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attached context and reused afterwards; later calls to
   * ensureComponentContext do not replace it.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper exists; it decides whether getContext returns the old wrapper or
   * null once the fragment is detached.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureComponentContext() {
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
    // Before the first attach, and after detach unless the fix flag is disabled, this path returns
    // null instead of a wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentContext();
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
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflating through the cloned inflater gives child views the component context instead of the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The first null check avoids taking the lock on every call; the check inside the lock stops
    // two concurrent first calls from each building a manager.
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
   * Creates a new component manager {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Setting the flag first means the second onAttach overload in the same attach is a no-op,
      // and a failed injection is not retried; the cast only works if this object is an
      // AboutAppFragment.
      injected = true;
      ((AboutAppFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a second attach to a different activity, because the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
