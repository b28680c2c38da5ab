/*
 * Adds Hilt injection to the no-result placeholder fragment's subclass. On attach it builds a
 * ContextWrapper over the base context once, then injects the fragment through the component owned
 * by a FragmentComponentManager that componentManager() creates lazily under a lock. getContext()
 * returns the stored wrapper, layout inflation gets a new wrapper around the inflater's context,
 * and the ViewModel default factory is handed to Hilt.
 */
package com.lantato.app.presentation.lantato.placeholder;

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

/**
 * Hilt base for LantatoNoResultPlaceholderFragment: wraps context and inflater, and injects the
 * fragment once on attach.
 */
public abstract class Hilt_LantatoNoResultPlaceholderFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach, or a getContext() call while attached; once set it is never
   * replaced.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectMembers(), and this flag limits injection to the first of
   * those calls.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // findActivity() resolves the activity behind the kept wrapper; a mismatch with the newly
    // attaching activity stops here instead of leaving an old context in use.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The library flag is read from the real base context while the fragment is attached, then
      // kept for every later getContext() call.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach this returns null only when contextFixed is false; when it is true, the wrapper
    // from the last attach is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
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
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once through the generated component.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((LantatoNoResultPlaceholderFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LantatoNoResultPlaceholderFragment>unsafeCast(this));
    }
  }
}
