package com.lantato.app.presentation.lantato.byworktype;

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
 * Fragment base that injects the subclass during onAttach and gives it a wrapped context and
 * inflater. The subclass must be LantatoByWorkTypeFragment, because injection casts this to that
 * type.
 */
public abstract class Hilt_LantatoByWorkTypeFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {

  /** Context wrapper around the base context. Null until the fragment is attached. */
  private ContextWrapper componentContext;

  /**
   * Result of the FragmentGetContextFix check. When false, getContext returns null once the
   * fragment is detached.
   */
  private boolean contextFixApplied;

  /** Whether fragment injection has occurred. */
  private boolean injected;

  /** Guards the lazy creation of {@link #componentManager}. */
  private final Object componentManagerLock = new Object();

  /** Lazily created component manager. Null before first use. */
  private volatile FragmentComponentManager componentManager;

  /**
   * Creates the component manager for this fragment.
   *
   * <p>This is kept separate from {@link #componentManager()} so that it can be overridden.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the component manager of this fragment, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists. The second null check inside the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this fragment, once. */
  protected void injectFragment() {
    // The flag is set before injecting, so a later onAttach, or the other onAttach overload, does
    // not inject again.
    if (!injected) {
      injected = true;
      ((LantatoByWorkTypeFragment_GeneratedInjector) generatedComponent())
          .injectLantatoByWorkTypeFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * The wrapper is built only once. Later attaches keep the first wrapper, which is why
   * onAttach(Activity) checks that the activity still matches.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment returns null rather than the wrapper kept from an
    // earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested from this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection happens at onAttach-time, so the fragment must not be attached again to a
   * different activity.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before ensureContext so the check sees the state left by an earlier
    // attach. The condition holds on a first attach, or when the earlier wrapper belongs to this
    // same activity.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both calls do nothing after their first run, so calling them from both onAttach overloads is
    // harmless.
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context, so views inflated by this fragment see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use. injectFragment casts this result to the injector
    // interface.
    return componentManager().generatedComponent();
  }
}
