/*
 * Base class that wires CompositionPageFragment into Hilt: on attach it wraps the host context,
 * then injects the fragment once through the component held by a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out context wrappers tied to
 * this fragment. The wrapper, the manager and the injected flag are set on first use and kept for
 * the fragment's life.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation;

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

public abstract class Hilt_CompositionPageFragment extends BaseFragment implements GeneratedComponentManagerHolder {

	private ContextWrapper contextWrapper;

	// True when the getContext() fix is disabled.
	private boolean contextFixed;

	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	/**
	 * Sets the wrapper and contextFixed together, once; a later call with a different base context
	 * keeps the first wrapper.
	 */
	private void initContextWrapper() {
		if (contextWrapper == null) {
				contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
						contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
				}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before the first attach contextFixed is still false, so a fragment without a base
		// context gets null; once the wrapper exists and the fix is disabled, a detached fragment
		// still gets the old wrapper.
		if (super.getContext() == null && !contextFixed) {
				return null;
						}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				    this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater carries a wrapper around the inflater's own context tied to this
		// fragment, so views inflated with it see that wrapper.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the generated {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
	 */
	public final FragmentComponentManager componentManager() {
		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second check inside it stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Runs the generated injector for this fragment the first time it is called.
	 */
	protected void injectOnce() {
		if (!injected) {
				// The flag is set before inject runs, so a re-entrant call or the second onAttach
				// overload does not inject again.
				injected = true;
				((CompositionPageFragment_GeneratedInjector) generatedComponent())
						.inject((CompositionPageFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
				// Fails with the message below when an existing wrapper belongs to a different
				// activity, as with a fragment kept across a new host activity.
				Preconditions.checkState(
				    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				    "onAttach called multiple times with different Context! Hilt Fragments"
				        + " should not be retained.");
				initContextWrapper();
		injectOnce();
	}
}
