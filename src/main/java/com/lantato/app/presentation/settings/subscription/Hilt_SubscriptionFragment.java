/*
 * Gives SubscriptionFragment its dependency-injection setup on top of BaseFragment. It wraps the
 * host context so lookups reach the fragment's component, builds that component once on demand,
 * and injects the concrete SubscriptionFragment when it is attached. Both onAttach overloads set
 * up the wrapper and then inject. The injected flag turns the second of those calls into a no-op.
 * getContext and onGetLayoutInflater both hand out a wrapped context, so callers and inflated
 * views see the fragment component.
 */
package com.lantato.app.presentation.settings.subscription;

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

public abstract class Hilt_SubscriptionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first host context seen and kept afterwards. The Activity onAttach compares a
   * later host against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read only once, together with the wrapper. When true, getContext skips its null check and
   * returns the wrapper even when the host context is null.
   */
  private boolean contextFix;

  /**
   * Declared volatile so a manager assigned inside the lock is seen fully built by threads that
   * read it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call runs, so neither a second attach callback nor a call after a failed
   * injection injects again.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context here unless the flag is set. Otherwise the cached
    // wrapper is created or reused.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injecting during attach means the injected fields are already set before onCreate and view
    // creation run.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the inflater's own context, so views inflated
    // for this fragment resolve against its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it lazily with double-checked locking.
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

  /**
   * Overridable hook. componentManager calls it at most once per fragment, while holding the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // The cast only succeeds because the fragment component implements
    // SubscriptionFragment_GeneratedInjector and this object really is a SubscriptionFragment;
    // otherwise it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((SubscriptionFragment_GeneratedInjector) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = contextWrapper;
    // If an earlier attach already stored a wrapper, the new host must be the same activity. A
    // fragment reattached to a different activity fails here with this message.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
