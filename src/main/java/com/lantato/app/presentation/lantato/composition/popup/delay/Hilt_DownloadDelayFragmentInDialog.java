/*
 * Base class that connects DownloadDelayFragmentInDialog to Hilt. The first attach wraps the host
 * context and then injects fields once, through a fragment component that componentManager builds
 * lazily under componentLock. getContext and the layout inflater expose the wrapped context, and
 * ViewModel lookups go through Hilt's fragment factory.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_DownloadDelayFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  // Volatile so the unlocked first check in componentManager never sees a partly built manager.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  // Guards injectIfNeeded. Both onAttach overloads call it, but inject must run only once per
  // fragment instance.
  private boolean injected = false;

  private void initContextIfNeeded() {
    // Once set, baseContext is never reset, so a later attach reuses the first wrapper rather than
    // wrapping the new context.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  /**
   * Injects this fragment's members through its Hilt component, only on the first call.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject so that any nested call during injection is skipped.
      injected = true;
      ((DownloadDelayFragmentInDialog_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached and fix enabled: return null like a plain Fragment. Otherwise return the wrapper,
    // even after detach when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextIfNeeded();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass call must come first, because initContextIfNeeded reads super.getContext().
    super.onAttach(context);
    initContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a context wrapper that carries this fragment, so inflated views
    // get the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // A retained fragment reattached to another activity fails here. The activity behind the
    // existing wrapper must equal the new one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectIfNeeded();
  }
}
