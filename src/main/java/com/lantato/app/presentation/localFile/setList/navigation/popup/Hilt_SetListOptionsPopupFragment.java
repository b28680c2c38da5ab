/*
 * Gives SetListOptionsPopupFragment, which the cast in injectIfNeeded expects to extend this
 * class, its Hilt wiring on top of BasePopupFragment. On attach, either onAttach overload builds a
 * context wrapper bound to this fragment. It then gets the component from a lazily created
 * FragmentComponentManager, casts it to SetListOptionsPopupFragment_GeneratedInjector and fills
 * the fragment's injected fields. Afterwards getContext and onGetLayoutInflater hand out the
 * wrapped context rather than the raw host context, and ViewModels go through Hilt's fragment
 * factory.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup;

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

public abstract class Hilt_SetListOptionsPopupFragment extends BasePopupFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext and kept for later calls; null until the first attach.
   */
  private ContextWrapper contextWrapper;

  private boolean needsContextFix;

  /**
   * Volatile so the lock-free first read in componentManager sees a fully built manager that
   * another thread wrote.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so if both onAttach overloads run during one attach, the second call
   * skips injection.
   */
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper; when true, getContext keeps returning the
      // wrapper even while the fragment's own context is null.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the second null check under the lock keeps two threads from each
      // building a manager.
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

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SetListOptionsPopupFragment_GeneratedInjector) generatedComponent())
          .injectFragment((SetListOptionsPopupFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context unless the flag set in initContext says
    // otherwise; in every other case it returns the wrapper, creating it on first use.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory, so ViewModels requested through it
    // can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment, so views inflated for it see that
    // wrapper rather than the bare host context.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.contextWrapper;
    // Fails the check when a wrapper left from an earlier attach belongs to a different activity,
    // since the wrapper and injected members are tied to that earlier one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectIfNeeded();
  }
}
