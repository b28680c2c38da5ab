/*
 * Attaches AdvancedFilterByWorkTypeFragmentInDialog to its fragment component. When the fragment
 * attaches, it caches a context wrapper bound to this fragment and injects the fragment exactly
 * once, using a component manager created on first use. Context lookups, layout inflation and the
 * default ViewModel factory are all routed through that wrapper or component. The cached wrapper
 * is kept across detach, which is why a later attach must be to the same activity.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype;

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

public abstract class Hilt_AdvancedFilterByWorkTypeFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Holds the library flag that disables the getContext fix. While it is true, getContext still
   * returns the cached wrapper after the fragment loses its host context.
   */
  private boolean contextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids taking the lock once the manager exists,
    // and the recheck under the lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Both onAttach overloads reach this method. Setting the flag first means a second call skips
    // injection.
    if (!injected) {
      injected = true;
      ((AdvancedFilterByWorkTypeFragmentInDialog_GeneratedInjector) generatedComponent()).injectAdvancedFilterByWorkTypeFragmentInDialog(UnsafeCasts.<AdvancedFilterByWorkTypeFragmentInDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a fragment that has no host context returns null here, not the stale
    // cached wrapper.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // extract the layout inflater and clone it in the preferred context
    LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-bound wrapper, so views inflated by this fragment get
    // that wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext=contextWrapper;
    // The wrapper from the first attach is reused, so attaching to a different activity would
    // leave it tied to the old one. This check fails in that case.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
