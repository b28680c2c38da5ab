/*
 * Base class that hooks CompositionNavigationFragment into Hilt: either onAttach overload builds a
 * context wrapper, then injects the fragment a single time through the component held by a
 * FragmentComponentManager created on first request. getContext and the layout inflater return
 * wrappers tied to this fragment, and the default ViewModel factory passes through Hilt's fragment
 * factory. All three pieces of state are filled on first use and never reset.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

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

public abstract class Hilt_CompositionNavigationFragment extends BaseFragment implements GeneratedComponentManagerHolder {

	private ContextWrapper contextWrapper;

	// True when the getContext() fix is disabled.
	private boolean contextFixed;

	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	private void initContextWrapper() {
		if (contextWrapper == null) {
				// Only the first call creates the wrapper and reads the flag; contextFixed stays
				// false until then.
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
		// Example: before attach, base context null and contextFixed false, so null is returned;
		// after a detach with the fix disabled, contextFixed is true and the existing wrapper is
		// returned.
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
		// Wrapper setup comes first, and injectOnce makes a second call from onAttach(Activity)
		// harmless.
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the generated {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
	 */
	public final FragmentComponentManager componentManager() {
		// The first null check avoids locking once the volatile field is set; the second, under
		// componentLock, keeps concurrent first calls from making two managers.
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
				// Setting the flag before inject means a nested or repeated call returns without
				// injecting a second time.
				injected = true;
				((CompositionNavigationFragment_GeneratedInjector) generatedComponent())
						.inject((CompositionNavigationFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
				// Passes when no wrapper exists yet or its activity is the one now attaching; any
				// other activity fails with this message.
				Preconditions.checkState(
				    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				    "onAttach called multiple times with different Context! Hilt Fragments"
				        + " should not be retained.");
				initContextWrapper();
		injectOnce();
	}
}
