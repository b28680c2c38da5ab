/*
 * Gives the dialog fragment its Hilt field injection. On attach it wraps the host context in a
 * component-aware ContextWrapper. It then asks a lazily built FragmentComponentManager for the
 * fragment component, casts it to SyncDisabledDialogFragmentInDialog_GeneratedInjector and injects
 * the subclass. Both onAttach overloads share componentContext and the injected flag, so a second
 * attach does not re-wrap or re-inject. getContext and the layout inflater hand out the wrapped
 * context, so views and lookups reach the fragment component.
 */
package com.lantato.app.presentation.auth.sync.disabled;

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

public abstract class Hilt_SyncDisabledDialogFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder
{
    /**
     * Set on the first attach and kept afterwards; onAttach(Activity) checks later attaches
     * against the activity this wraps.
     */
    private ContextWrapper componentContext;

    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then returns the old
     * wrapper after detach instead of null.
     */
    private boolean getContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Wraps only on the first call, and the flag is read from that same host context.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a manager exists, and the
     * second null check under componentLock stops two threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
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
     * The flag is set before the call, so a repeated or re-entrant attach skips injection.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((SyncDisabledDialogFragmentInDialog_GeneratedInjector) generatedComponent()).injectDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment gets null unless the fix flag is disabled.
        if (super.getContext() == null && !getContextFix) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component-aware wrapper, not the raw activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a retained fragment comes back on a different
        // activity, because the wrapper and injected members still belong to the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }
}
