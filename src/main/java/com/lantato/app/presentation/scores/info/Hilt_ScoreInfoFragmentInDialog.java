/*
 * Connects ScoreInfoFragmentInDialog to Hilt's fragment component. On attach, ensureContextWrapper
 * wraps the host context, and injectIfNeeded casts the component from a lazily built
 * FragmentComponentManager to ScoreInfoFragmentInDialog_GeneratedInjector to inject the fragment
 * once. getContext, onGetLayoutInflater and the view model factory then return Hilt-aware objects.
 */
package com.lantato.app.presentation.scores.info;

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

public abstract class Hilt_ScoreInfoFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked check in componentManager only sees a fully built manager. The lock
     * makes createComponentManager run once per instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a later or re-entrant call to injectIfNeeded does nothing.
     */
    private boolean injected = false;
    private boolean usesContextFix;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once and kept. Later attaches reuse this wrapper instead of wrapping their new
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment if it hasn't been injected yet.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ScoreInfoFragmentInDialog_GeneratedInjector) (generatedComponent())).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null, as Fragment.getContext
        // would. With the flag true it returns the wrapper cached at an earlier attach.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater l = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, apart from contextWrapper, so views inflated here get
        // a context tied to this fragment.
        return l.cloneInContext(FragmentComponentManager.createContextWrapper(l, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Fails when a wrapper already exists for another activity. That happens if the fragment
        // outlives its first activity and attaches to a new one.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        ensureContextWrapper();
        // Fragment.onAttach(Context) can also call this overload, so both paths may reach
        // injection in one attach. The injected flag keeps it to one.
        injectIfNeeded();
    }
}
