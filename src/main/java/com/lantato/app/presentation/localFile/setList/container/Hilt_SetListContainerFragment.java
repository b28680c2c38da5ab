/*
 * Base for SetListContainerFragment that ties the fragment to a dependency-injection component.
 * Either onAttach overload wraps the host context once and then injects the fragment's fields a
 * single time, through the component that componentManager() builds lazily and caches. getContext,
 * the layout inflater and the default ViewModel factory all return component-aware versions
 * instead of the plain ones. The concrete instance must be a SetListContainerFragment, because
 * injection casts this to that type.
 */
package com.lantato.app.presentation.localFile.setList.container;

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

public abstract class Hilt_SetListContainerFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
   * getContext keeps returning the cached wrapper even after super.getContext() becomes null.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    // Builds the wrapper only once. Later calls keep the first wrapper, so the flag is also read
    // only at that first build.
    if (componentContext== null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the flag is false and there is no host context, this returns null like a plain
    // Fragment. Otherwise it returns the wrapper, building it first if needed, so callers get the
    // component context rather than the raw host.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper, so views inflated through it get a context
    // tied to this fragment.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext,this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // second check under componentManagerLock stops concurrent first callers from each building a
    // manager.
    if (cachedComponentManager== null) {
      synchronized (componentManagerLock){
        if (cachedComponentManager== null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a later onAttach call (both overloads reach this)
      // does not inject again.
      injected = true;
      ((SetListContainerFragment_GeneratedInjector) generatedComponent()).injectFragment((SetListContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // An existing wrapper must belong to this same activity. Attaching to a different activity
    // makes checkState fail with the message below, because the cached wrapper was built for the
    // old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
