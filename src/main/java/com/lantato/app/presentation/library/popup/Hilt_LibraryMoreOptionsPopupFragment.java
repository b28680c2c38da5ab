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
 * Adds Hilt field injection to a popup fragment base. The first attach builds a context wrapper
 * bound to this fragment and injects the concrete LibraryMoreOptionsPopupFragment through the
 * fragment component's injector. The component manager behind that component is created on first
 * request under a lock. getContext and the layout inflater return wrapped contexts, so lookups and
 * inflation reach this fragment's component.
 */
public abstract class Hilt_LibraryMoreOptionsPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
    /**
     * Created from the first non-null base context and kept for the fragment's lifetime; returned
     * by getContext in place of the raw context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Result of the FragmentGetContextFix query taken with the wrapper; when true, getContext
     * skips the early null return after the base context becomes null.
     */
    private boolean contextFixApplied;

    /**
     * Volatile so a manager assigned inside the lock is fully visible to threads reading it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        // A repeat attach keeps the wrapper from the first one; only a null wrapper triggers
        // creation.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: once set, callers skip the lock; the inner check stops a second
     * manager when two threads race past the first null check.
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
     * Overridable hook; called at most once per instance by componentManager.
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
        // With no base context and the flag false, null is returned as a plain fragment would.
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
            // Set before injecting so a second onAttach overload, or a repeat attach, does not
            // inject again.
            injected = true;
            // This cast needs the component for this fragment to implement the injector interface;
            // otherwise it throws.
            LibraryMoreOptionsPopupFragment_GeneratedInjector injector = ((LibraryMoreOptionsPopupFragment_GeneratedInjector) generatedComponent());
            LibraryMoreOptionsPopupFragment uncheckedThis = UnsafeCasts.unsafeCast(this);
            injector.injectFragment((LibraryMoreOptionsPopupFragment) uncheckedThis);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext is non-null when the wrapper is
        // created.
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
        // A wrapper left from an earlier attach must point at the activity passed now; if not,
        // checkState throws with the message below.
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
        // Inflation through the cloned inflater uses a wrapper bound to this fragment, so inflated
        // views can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
