/*
 * Gives PageSettingsPopupFragment its Hilt injection. During attach it wraps the host context in a
 * component-aware ContextWrapper, creates the FragmentComponentManager on first use, and injects
 * the fragment a single time via PageSettingsPopupFragment_GeneratedInjector. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt, so everything the
 * fragment creates shares its component. A later attach to a different activity fails the state
 * check.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings;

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

public abstract class Hilt_PageSettingsPopupFragment extends BasePopupFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper componentContextWrapper;

  /**
   * Consulted by getContext after detach. When true, the earlier wrapper is handed back in place
   * of null.
   */
  private boolean contextNeedsFix;

  /**
   * Volatile so a manager created under the lock becomes visible to the unlocked first check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Needed because onAttach(Context) and onAttach(Activity) both reach injectFragment during the
   * same attach.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    // Created once. The context-fix flag is read only at that point.
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: synchronization happens only until the manager exists.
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
      ((PageSettingsPopupFragment_GeneratedInjector) generatedComponent()).injectFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host and the flag is false. In every other case the
    // wrapper is returned, created first if needed.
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
    // Cloning the inflater with a wrapped context lets inflated views find this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that we don't attach to 2 different activities
    ContextWrapper wrappedContext = componentContextWrapper;
    // checkState throws when the existing wrapper's activity differs from the one now attaching,
    // which happens if the fragment outlives its activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
