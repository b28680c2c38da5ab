/*
 * Adds Hilt field injection to a dialog fragment base. On the first attach it wraps the host
 * context in a wrapper tied to this fragment. It then creates a fragment component manager on
 * demand and asks the resulting component to inject the concrete
 * ImportMetadataEditFragmentInDialog subclass. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views go through this fragment's component. A flag limits
 * injection to once per instance, and the Activity overload of onAttach checks that a later attach
 * targets the activity from the first one.
 */
package com.lantato.app.presentation.library.fileimport;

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

public abstract class Hilt_ImportMetadataEditFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null base context and reused afterwards; getContext returns
     * this wrapper instead of the raw context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds the result of the FragmentGetContextFix query taken when the wrapper is built; when
     * true, getContext skips the early null return after the base context goes away.
     */
    private boolean contextFixApplied;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        // Only the first call with a null wrapper builds it; a later attach keeps the existing
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization once the manager exists, and
     * the second check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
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
     * Overridable hook; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or once the base context is null with the flag false, this returns null
        // as a plain fragment would.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload or a repeat attach
            // does not inject fields again.
            injected = true;
            // The component returned for this fragment must implement the injector interface, or
            // this cast throws.
            ImportMetadataEditFragmentInDialog_GeneratedInjector injector = ((ImportMetadataEditFragmentInDialog_GeneratedInjector) generatedComponent());
            ImportMetadataEditFragmentInDialog uncheckedThis = UnsafeCasts.unsafeCast(this);
            injector.injectFragment((ImportMetadataEditFragmentInDialog) uncheckedThis);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is non-null when the wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If an earlier attach already built a wrapper, the activity behind it must be the one
        // passed now; otherwise checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views inflated here
        // resolve dependencies through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
