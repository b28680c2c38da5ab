package com.lantato.app.presentation.library.popup;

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

/**
 * Adds Hilt field injection to the popup fragment base used by MultiSelectPopupFragment. The first
 * attach wraps the base context and injects the concrete subclass through the fragment component.
 * The component manager is built on first request with double-checked locking. getContext and the
 * layout inflater hand out wrapped contexts, so dependency lookups resolve against this fragment's
 * component.
 */
public abstract class Hilt_MultiSelectPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null base context and reused; getContext returns it rather
     * than the raw context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Result of the FragmentGetContextFix query captured with the wrapper; when true, getContext
     * skips the early null return after the base context disappears.
     */
    private boolean contextFixApplied;

    /**
     * Volatile so the manager assigned under the lock is published safely to unlocked readers.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        // Creation happens only while the wrapper is null, so later attaches reuse the first
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the outer check avoids locking once the manager exists, and the
     * inner one prevents two managers when threads race.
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
        // With no base context and the flag false, this returns null just as a plain fragment
        // would.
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
            // Marking injected first means a second onAttach overload does not repeat injection.
            injected = true;
            // The cast needs this fragment's component to implement the injector interface, or it
            // throws.
            MultiSelectPopupFragment_GeneratedInjector injector = ((MultiSelectPopupFragment_GeneratedInjector) generatedComponent());
            MultiSelectPopupFragment uncheckedThis = UnsafeCasts.unsafeCast(this);
            injector.injectFragment((MultiSelectPopupFragment) uncheckedThis);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so the base context is available when the wrapper is built.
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
        // When a wrapper exists from an earlier attach, its activity must match the one passed
        // now; otherwise checkState throws with the message below.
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
        // Cloning with a fragment-bound wrapper lets views inflated here resolve dependencies from
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
