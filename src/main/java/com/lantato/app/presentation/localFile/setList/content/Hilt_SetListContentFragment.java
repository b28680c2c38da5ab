/*
 * Base for SetListContentFragment that connects the fragment to a dependency-injection component.
 * On attach, the host context is wrapped once and the fragment's fields are injected a single
 * time, using the component that componentManager() creates lazily and caches. getContext,
 * onGetLayoutInflater and the default ViewModel factory hand out component-aware versions.
 * Injection casts this to SetListContentFragment, so the concrete instance must be one.
 */
package com.lantato.app.presentation.localFile.setList.content;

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

public abstract class Hilt_SetListContentFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
   * returns the cached wrapper even when super.getContext() is null.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    // Builds the wrapper only once. The flag is read only at that moment, and later calls reuse
    // the first wrapper.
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
    // Returns null only when there is no host context and the flag is false. Otherwise it returns
    // the wrapper, creating it if needed.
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
    // Re-clones the inflater over a component wrapper, so views inflated by this fragment get a
    // context tied to it.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext,this));
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read avoids the lock once the manager is set. The recheck under
    // componentManagerLock keeps two first callers from each creating one.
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
    // Marks injection done before running it, so the two onAttach overloads together inject at
    // most once.
    if (!injected) {
      injected = true;
      ((SetListContentFragment_GeneratedInjector) generatedComponent()).injectFragment((SetListContentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper already built must belong to the same activity. A different activity makes
    // checkState fail, since the cached wrapper was made for the previous host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
