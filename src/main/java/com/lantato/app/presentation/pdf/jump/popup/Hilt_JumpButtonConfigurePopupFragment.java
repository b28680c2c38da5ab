/*
 * Gives the jump-button configuration popup fragment Hilt field injection and a context tied to
 * the fragment's component. On attach, it wraps the host context, lazily builds a
 * FragmentComponentManager, casts that manager's component to
 * JumpButtonConfigurePopupFragment_GeneratedInjector and injects the fragment once. getContext and
 * the layout inflater both hand out wrapped contexts, so code reached through them can find the
 * fragment's component. The default ViewModel factory is also wrapped so Hilt can supply injected
 * view models.
 */
package com.lantato.app.presentation.pdf.jump.popup;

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

public abstract class Hilt_JumpButtonConfigurePopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * Volatile so that the double-checked locking in componentManager() gives other threads a fully
   * built manager, never a half-constructed one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag read here decides whether getContext keeps returning the wrapper after the host
      // context has gone.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the inject call, so the second onAttach variant and any later call
      // do nothing.
      injected = true;
      ((JumpButtonConfigurePopupFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<JumpButtonConfigurePopupFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the host context is null and the flag is false, this returns null like a detached
    // fragment. Otherwise it returns the wrapper, which is built on first use and reused after
    // that.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build injected view models and delegate the rest to
    // the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host activity, so
    // injection has usually already run there and this call is a no-op.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a component wrapper lets views inflated for this fragment look up
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Any wrapper from an earlier attach must belong to this same activity. Reattaching to a new
    // activity would keep the old activity's component, so the check fails instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
