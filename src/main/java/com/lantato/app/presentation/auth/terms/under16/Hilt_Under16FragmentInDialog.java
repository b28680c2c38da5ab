/*
 * Gives this dialog fragment a fragment-scoped injection component. On the first attach it wraps
 * the host context and lazily creates a FragmentComponentManager, then injects the subclass once
 * through Under16FragmentInDialog_GeneratedInjector. Afterwards getContext, the layout inflater
 * and the view-model factory all lead back to that component. Injection runs only from the
 * onAttach overloads, and every later attach must use the same activity as the first.
 */
package com.lantato.app.presentation.auth.terms.under16;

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

public abstract class Hilt_Under16FragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Wraps the host context so that lookups through it can find this fragment's component. It is
     * set once and kept across detach.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the library's context-fix flag, read at the moment the wrapper is built.
     */
    private boolean contextFixApplied;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Uses double-checked locking on componentLock together with the volatile field, so
            // exactly one manager is created, even under concurrent first calls.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory for the manager, called at most once from componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Guards against injecting twice when both attach callbacks run for the same instance.
        if (!this.injected) {
            // The cast assumes the runtime class is Under16FragmentInDialog.
            this.injected = true;
            ((Under16FragmentInDialog_GeneratedInjector) generatedComponent()).injectUnder16FragmentInDialog((Under16FragmentInDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder, dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // If the flag is true, the check falls through even with no host context and returns the
        // wrapper already cached.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models can also be built from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned instead of changed in place, so inflaters held elsewhere keep
        // their old context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Only the first attach has a null wrapper. On any later attach the wrapper's activity
        // must be the same instance, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
