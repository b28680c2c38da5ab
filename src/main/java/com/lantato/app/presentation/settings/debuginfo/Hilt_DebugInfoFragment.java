/*
 * Base fragment for DebugInfoFragment that connects Hilt to the fragment lifecycle. On attach it
 * wraps the host context, then asks the lazily created FragmentComponentManager for the component
 * and injects the fragment once. getContext and the layout inflater hand out the wrapped context,
 * so lookups made through them reach the fragment component, and the default ViewModel factory is
 * wrapped the same way. The ViewBinding type T is passed unchanged to BaseFragment2.
 */
package com.lantato.app.presentation.settings.debuginfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lantato.app.presentation.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DebugInfoFragment<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the double-checked creation in componentManager() publishes a
   * fully built manager to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * This becomes true only when the getContext fix flag is disabled. In that case getContext keeps
   * returning the old wrapper after detach instead of null.
   */
  private boolean contextFixed;

  /**
   * This flag makes sure members are injected only once per fragment instance, even when both
   * onAttach overloads run or the fragment attaches again.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach, or after detach with the fix enabled, the base context is null and
    // null is returned. contextFixed can only be true once componentContext exists, so the path
    // below never wraps a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once and kept. Later calls return this same wrapper even if the host
      // context changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The check without the lock keeps later calls cheap. The second check inside the lock stops
    // two threads from both creating a manager.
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so an injection that throws is not tried again
      // on a later attach.
      injected = true;
      ((DebugInfoFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If an earlier attach left componentContext set, it must wrap this same activity. Otherwise
    // checkState fails, because the kept wrapper would still point at the old activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the wrapped context, so they can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that Hilt-provided ViewModels are created by default. Other
    // ViewModels fall back to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
