/*
 * Gives the toolbar "more" popup fragment its Hilt injection. On attach it builds a
 * component-aware context wrapper, lazily creates a FragmentComponentManager, and injects the
 * fragment once through PdfToolbarMorePopupFragment_GeneratedInjector. getContext, the layout
 * inflater and the default ViewModel factory are all routed through Hilt, so views and view models
 * created by the fragment reach the same component. The wrapper is tied to the first activity the
 * fragment attaches to.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more;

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

public abstract class Hilt_PdfToolbarMorePopupFragment extends BasePopupFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper componentContextWrapper;

  /**
   * Read by getContext once the host context is gone. When true, the old wrapper is returned
   * instead of null.
   */
  private boolean contextNeedsFix;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Prevents a second injection, since both onAttach overloads call injectFragment during a single
   * attach.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    // Built only once. contextNeedsFix is also sampled only at this moment.
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet, so later calls
    // skip synchronization.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to change its behavior.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((PdfToolbarMorePopupFragment_GeneratedInjector) generatedComponent()).injectFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, this returns null as the platform would. Otherwise the
    // wrapper is created or reused, so after detach the earlier wrapper can still be returned.
    if (super.getContext() == null && !contextNeedsFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapping this inflater, which lets them reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that we don't attach to 2 different activities
    ContextWrapper wrappedContext = componentContextWrapper;
    // checkState fails when a wrapper already exists for a different activity, for example when a
    // retained fragment is re-attached after its activity is recreated.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
