/*
 * Connects the initial placeholder fragment's subclass to Hilt. Attaching builds one
 * ContextWrapper over the base context and then injects the fragment through a
 * FragmentComponentManager that is created on first request and kept. From then on getContext(),
 * the layout inflater and the default ViewModel factory all go through Hilt-aware wrappers instead
 * of the base class's plain ones.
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
 * Hilt base for LantatoInitialPlaceholderFragment: supplies a wrapped context and inflater, and
 * injects the fragment once on attach.
 */
public abstract class Hilt_LantatoInitialPlaceholderFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured once alongside contextWrapper; it decides whether getContext() returns null or the
   * old wrapper after detach.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object for building componentManager, so creation does not synchronize on the
   * fragment itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to a different activity fails here, because contextWrapper is kept from the
    // first attach and would still refer to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Worked case: never attached, base context null and contextFixed still false, so null is
    // returned and no wrapper is built from a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's default factory is passed in so Hilt can fall back to it for ViewModels it
    // does not inject itself.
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
    // Fast path without the lock: once the volatile field is set, later calls return it directly.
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
      ((LantatoInitialPlaceholderFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LantatoInitialPlaceholderFragment>unsafeCast(this));
    }
  }
}
