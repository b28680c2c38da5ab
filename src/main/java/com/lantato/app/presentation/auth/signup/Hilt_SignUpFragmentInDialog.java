/*
 * Base class for the sign-up dialog fragment that links it to the fragment-level dependency graph.
 * Either onAttach overload wraps the host context in a ContextWrapper. It then obtains the
 * component from a lazily built FragmentComponentManager and injects the fragment once through
 * SignUpFragmentInDialog_GeneratedInjector. getContext and onGetLayoutInflater expose wrapped
 * contexts, so lookups and inflated views share the component. ViewModels come from a factory
 * supplied by DefaultViewModelFactories.
 */
package com.lantato.app.presentation.auth.signup;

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

public abstract class Hilt_SignUpFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Created by the first attach or getContext call that finds it null and reused from then on;
     * onAttach(Activity) checks later attaches against its activity.
     */
    private ContextWrapper componentContext;

    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; while
     * false, getContext returns null once the base context is null.
     */
    private boolean contextFixApplied;

    /**
     * Volatile together with componentLock, so the double-checked creation in componentManager
     * yields one manager across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call builds the wrapper; the flag is read from the same base context at
        // that moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectInternal() {
        // Set before the injector call so re-entry during injection is a no-op.
        if (!this.injected) {
            this.injected = true;
            ((SignUpFragmentInDialog_GeneratedInjector)generatedComponent()).injectSignUpFragment(UnsafeCasts.<SignUpFragmentInDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context and with the flag false, null is returned and no wrapper is
        // built.
        if (super.getContext() == null && !this.contextFixApplied)
            return null;
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectInternal();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-aware wrapper lets views inflated here resolve this fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach and the check passes; otherwise the new
        // activity must be the one the wrapper was made from.
        Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }
}
