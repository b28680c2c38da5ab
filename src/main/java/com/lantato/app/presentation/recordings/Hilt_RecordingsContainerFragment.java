/*
 * Gives RecordingsContainerFragment its Hilt wiring. On attach it wraps the host context in a
 * FragmentComponentManager wrapper, then casts the fragment component to
 * RecordingsContainerFragment_GeneratedInjector and injects this fragment, cast to
 * RecordingsContainerFragment, once. The component manager is created lazily under a lock and
 * backs both generatedComponent and injection. The same wrapped context is returned by getContext,
 * and the layout inflater and default view-model factory are routed through Hilt as well.
 * getContext returns null until an onAttach overload has run.
 */
package com.lantato.app.presentation.recordings;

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

public abstract class Hilt_RecordingsContainerFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in componentManager() never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Built once by initComponentContext and then reused; onAttach(Activity) checks that a later
     * attach uses the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is built, so it stays false until the first
     * attach.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call builds the wrapper, so a changed super context is not picked up
        // here.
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
        // contextFixApplied can only be true after componentContext is set, so after detach this
        // branch either returns null or returns the earlier wrapper, depending on the flag.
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
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built,
        // and injection then sees the wrapped context.
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper, so views inflated for this fragment resolve against its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // createComponentManager is called at most once per fragment, even when
                    // several threads race here.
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
        // The flag is set before injecting, so the second onAttach overload, which also calls
        // this, does nothing.
        if (!injected) {
            injected = true;
            ((RecordingsContainerFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<RecordingsContainerFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // On a first attach componentContext is null and the check passes; a later attach to a
        // different activity fails with the given message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
