/*
 * Gives RecordingsFilterPopupFragment, built on BasePopupFragment, its Hilt wiring. Attaching
 * builds one context wrapper from the host context and then injects this fragment, cast to
 * RecordingsFilterPopupFragment, through the RecordingsFilterPopupFragment_GeneratedInjector view
 * of the fragment component. A lazily created component manager, guarded by a lock, serves that
 * injection and generatedComponent. The wrapper is reused by getContext, and the inflater and
 * default view-model factory also pass through Hilt.
 */
package com.lantato.app.presentation.recordings.tab.filter;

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

public abstract class Hilt_RecordingsFilterPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the locked lazy creation below publishes a complete manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set once on first attach and kept; onAttach(Activity) uses it to detect a different
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix together with the wrapper; false before the first attach.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    private void initComponentContext() {
        // A wrapper that already exists is kept even if super.getContext() has changed since.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the lock is only taken while the manager is still null, so
        // createComponentManager runs at most once.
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
        // Both onAttach overloads call this; setting the flag first makes the second call a no-op.
        if (!injected) {
            injected = true;
            ((RecordingsFilterPopupFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<RecordingsFilterPopupFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach. After detach it returns the earlier wrapper only when
        // contextFixApplied is true, which requires the wrapper to exist.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by DefaultViewModelFactories rather than replaced.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calling super first gives initComponentContext a non-null super context to wrap before
        // injection.
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned inflater with a wrapped context, so inflated views can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes on the first attach, when no wrapper exists; re-attaching to another activity
        // fails with the given message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }
}
