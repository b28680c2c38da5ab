/*
 * Supplies the dependency-injection plumbing for SubscriptionRequiredFragmentInDialog. It lazily
 * builds one FragmentComponentManager per instance and wraps the host context and the layout
 * inflater around this fragment. It injects the concrete fragment's members once, on attach. Both
 * onAttach overloads prepare the wrapped context before calling inject(). inject() reaches the
 * component through generatedComponent(), so the manager is created the first time it is needed.
 */
package com.lantato.app.presentation.auth.subscription;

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

public abstract class Hilt_SubscriptionRequiredFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the first super.getContext() seen, and reused after that; onAttach(Activity)
   * uses it to tell whether a later attach targets a different activity.
   */
  private ContextWrapper componentContext;

  /**
   * Holds whatever FragmentGetContextFix.isFragmentGetContextFixDisabled returned, read at the
   * same moment the wrapper is built; getContext uses it to choose whether to return null while
   * detached.
   */
  private boolean contextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets both onAttach overloads call inject() while the injector itself runs only once per
   * instance.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock keeps two racing threads from creating two managers.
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
   * The flag is set before the injector call, so re-entry during injection does not inject a
   * second time.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionRequiredFragmentInDialog_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, the method returns null instead of building or
    // returning a wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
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
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a context wrapped around this fragment, so views inflated for it
    // resolve through the fragment's component manager rather than the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Throws IllegalStateException if a wrapper already exists and its activity differs from the
    // one now attaching, because the cached wrapper would otherwise keep pointing at the old
    // activity.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
