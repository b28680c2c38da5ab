/*
 * Hilt base class for AdvancedFilterAddChamberGroupFragmentInDialog. Either onAttach overload
 * wraps the base context and injects fields once, through a lazily created
 * FragmentComponentManager whose component is cast to the entry-point interface. getContext and
 * the layout inflater return Hilt-wrapped contexts, and ViewModel creation goes through Hilt's
 * default factory.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.dialog.BaseFragmentInDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdvancedFilterAddChamberGroupFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  /**
   * Created on the first initContextWrapper call and kept afterwards. onAttach(Activity) also uses
   * it to check that the activity has not changed.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled. getContext returns null only when the
   * base context is null and this flag is false.
   */
  private boolean contextFixEnabled;

  /**
   * Volatile so that the unlocked read in componentManager never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so repeated attaches do not inject the fields a second time.
   */
  private boolean injected = false;

  /**
   * Lazily creates the Hilt context wrapper around the fragment's base {@link Context}.
   */
  private void initContextWrapper() {
    // The wrapper is built once. A later call with a different base context keeps the first
    // wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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
   * Creates the component manager. This can be overridden to return a different FragmentComponentManager
   * implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdvancedFilterAddChamberGroupFragmentInDialog_GeneratedInjector) this.generatedComponent()).injectAdvancedFilterAddChamberGroupFragmentInDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fragment is detached the base context is null, and this returns null unless the
    // flag is true.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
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
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper so a re-attach to another activity fails the check. On a
    // first attach the value is null and the check passes.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
