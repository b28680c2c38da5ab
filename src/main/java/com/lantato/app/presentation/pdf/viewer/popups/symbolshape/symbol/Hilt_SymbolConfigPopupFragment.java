/*
 * Base fragment that connects SymbolConfigPopupFragment to Hilt's fragment component. On attach it
 * builds a component-aware context, then injects the concrete fragment once through
 * SymbolConfigPopupFragment_GeneratedInjector. A lazily created, lock-guarded component manager
 * backs generatedComponent. getContext and onGetLayoutInflater return component-aware wrappers, so
 * lookups and views reach the same component. Injection depends on a prior attach, and reattaching
 * to a different activity fails the state check.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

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

public abstract class Hilt_SymbolConfigPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {

  /**
   * Component-aware wrapper around the host context. It is null until the first attach or
   * getContext call builds it, and is kept after that.
   */
  private ContextWrapper componentContext;
  /**
   * Taken from the Hilt flag when the wrapper is built. When true, getContext returns the wrapper
   * even once the fragment's own context is null.
   */
  private boolean contextFixRequired;
  /**
   * Volatile so that the unlocked read in componentManager never sees a partly published manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock;
  private boolean injected;
  
  Hilt_SymbolConfigPopupFragment() {
    componentManager = null;
    componentManagerLock = new Object();
    injected = false;
  }
  
  /**
   * Builds the wrapper only on the first call, so every later caller shares that wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      final Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
  }
  
  /**
   * Double-checked locking: the lock is taken only while the manager is unset, and the second
   * check prevents two managers from being created.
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
   * Reached at most once, through componentManager; it can be overridden to supply another
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Both onAttach overloads call this, and the flag makes only the first call inject. The flag is
   * set first, so a failed injection is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SymbolConfigPopupFragment_GeneratedInjector) generatedComponent()).injectSymbolConfigPopupFragment(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null to signal the fragment is
    // detached.
    if (super.getContext() == null && !contextFixRequired) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default ViewModel factory so ViewModels requested here can be resolved through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper so views inflated from this fragment see its
    // component.
    result = result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    return result;
  }
  
  @Override
  @CallSuper
  @MainThread
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // An existing wrapper must belong to the same activity being attached; a mismatch throws with
    // the message below.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
