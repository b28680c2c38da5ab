/*
 * Gives ScoresContainerFragment its Hilt wiring. onAttach wraps the host context once, then
 * injects this fragment, cast to ScoresContainerFragment, through the
 * ScoresContainerFragment_GeneratedInjector view of the fragment component. The component manager
 * behind generatedComponent is created lazily under a lock. getContext hands back the shared
 * wrapper, and the inflater and default view-model factory are also routed through Hilt.
 */
package com.lantato.app.presentation.scores;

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

public abstract class Hilt_ScoresContainerFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so threads that skip the lock in componentManager() still see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Created on the first attach and reused; compared against the activity in onAttach(Activity).
     */
    private ContextWrapper componentContext;
    /**
     * Recorded from FragmentGetContextFix when the wrapper is created; stays false until then.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    private void initComponentContext() {
        // Runs only while no wrapper exists, so it builds the wrapper exactly once.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // The flag is only true once a wrapper exists, so after detach this returns either null or
        // the earlier wrapper.
        if (super.getContext() == null && !contextFixApplied) {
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
        // super.onAttach has to come first so there is a super context to wrap before injecting.
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with a wrapped clone lets views built for this fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is null, and the inner check stops a second
        // creation.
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

    protected void injectIfNeeded() {
        // Set before injecting, so the onAttach overload that runs second skips injection.
        if (!injected) {
            injected = true;
            ((ScoresContainerFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<ScoresContainerFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes on the first attach; a later attach to a different activity fails with the given
        // message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
