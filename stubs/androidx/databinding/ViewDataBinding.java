// Stand-in for androidx.databinding.ViewDataBinding of the AndroidX data binding runtime (the
// runtime artifact is not served by Maven Central). Base of every generated *BindingImpl: finds
// the layout's views (mapBindings), keeps the binding on its root view, watches the observable
// fields and LiveData that executeBindings registers, and runs executeBindings again on the main
// looper after each change (a rebind waits while the lifecycle owner is not started, or while
// the root view is not attached to a window).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    /** Keyed-tag slot that holds the binding on its root view (any key outside packages 0x00 and 0x01 is allowed). */
    private static final int BINDING_TAG_KEY = 0x7effdb01;
    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler sMainHandler;

    private final View mRoot;
    private final WeakListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** True while a LiveData is being observed: the value it hands over at once is not a change. */
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;
    private View.OnAttachStateChangeListener mReattachListener;

    /**
     * bindingComponent is not used (the layouts here use no component adapters); localFieldCount is
     * the number of observable slots that executeBindings registers.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mPendingRebind = false;
                }
                if (!mRoot.isAttachedToWindow()) {
                    runWhenAttached();
                    return;
                }
                executePendingBindings();
            }
        };
    }

    public View getRoot() {
        return mRoot;
    }

    /** Sets the layout variable with BR id variableId; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Told that the object registered in slot localFieldId changed property fieldId; true asks for
     * a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        // Unlike the library, this stub keeps no rebind callbacks (addOnRebindCallback), so
        // nothing is told of a rebind or can halt it before executeBindings runs.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Posts one rebind to the main looper. While a lifecycle owner is set and not started, nothing
     * is posted: the owner's ON_START runs the pending bindings.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts the rebind as a Choreographer frame callback on current Android
        // versions; this stub always posts a plain Handler message to the main looper, so the
        // rebind is not tied to the next frame.
        mainHandler().post(mRebindRunnable);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData registered by this binding is observed for owner (and not at all while it is null);
     * the bindings run when owner starts.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            owner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    /** Watches observable in slot localFieldId (null drops the slot); true when the slot changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(new PropertyListener(this, localFieldId), observable);
        return true;
    }

    /** Watches liveData in slot localFieldId (null drops the slot); true when the slot changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mInLiveDataRegisterObserver = true;
        try {
            if (liveData == null) {
                return unregisterFrom(localFieldId);
            }
            WeakListener listener = mLocalFieldObservers[localFieldId];
            if (listener != null && listener.target == liveData) {
                return false;
            }
            unregisterFrom(localFieldId);
            registerTo(new LiveDataListener(this, localFieldId), liveData);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void registerTo(WeakListener listener, Object target) {
        mLocalFieldObservers[listener.localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.setTarget(target);
    }

    private boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = null;
        listener.setTarget(null);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private void runWhenAttached() {
        if (mReattachListener == null) {
            mReattachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    executePendingBindings();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
        }
        mRoot.removeOnAttachStateChangeListener(mReattachListener);
        mRoot.addOnAttachStateChangeListener(mReattachListener);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** Keeps this binding on view, so that DataBindingUtil.getBinding(view) finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Finds the views of the layout under root: slot 0 for the root tagged "layout/<name>_0",
     * slot N for a view tagged "binding_N", and viewsWithIds' slot for a view with that id.
     * includes (included data binding layouts) is not supported and always null in the callers.
     * A view that is the root of another binding is left out, with its children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0) {
                index = parseTagInt(tag, underscore + 1);
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0) {
            if (index >= bindings.length) {
                throw new IllegalArgumentException("View with tag " + tag + " and id 0x"
                        + Integer.toHexString(view.getId()) + " has slot " + index
                        + ", beyond the " + bindings.length + " slots of its layout");
            }
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number that ends tag from start on, or -1 when there are no digits only. */
    private static int parseTagInt(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** The link from one observed object back to the binding; it holds the binding weakly. */
    private abstract static class WeakListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        Object target;

        WeakListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
        }

        /** Stops watching the old target and watches newTarget (null: none). */
        void setTarget(Object newTarget) {
            if (target != null) {
                removeListener(target);
            }
            target = newTarget;
            if (newTarget != null) {
                addListener(newTarget);
            }
        }

        /** The binding, or null (after dropping the target) once it is gone. */
        ViewDataBinding bindingOrRelease() {
            // The library also drops listeners of collected bindings through a reference queue
            // during later rebinds; here a listener stays on its target until that target next
            // reports a change.
            ViewDataBinding b = binding.get();
            if (b == null) {
                setTarget(null);
            }
            return b;
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    private static class PropertyListener extends WeakListener {
        private final Observable.OnPropertyChangedCallback callback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ViewDataBinding b = bindingOrRelease();
                        if (b != null && sender == target) {
                            b.handleFieldChange(localFieldId, sender, propertyId);
                        }
                    }
                };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void removeListener(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private static class LiveDataListener extends WeakListener implements Observer<Object> {
        private LifecycleOwner owner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @SuppressWarnings("unchecked")
        @Override
        void addListener(Object target) {
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        void removeListener(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (newOwner == owner) {
                return;
            }
            if (target != null) {
                removeListener(target);
            }
            owner = newOwner;
            if (target != null) {
                addListener(target);
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding b = bindingOrRelease();
            if (b != null) {
                b.handleFieldChange(localFieldId, target, 0);
            }
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts; holds the binding weakly. */
    private static class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding b = binding.get();
            if (b == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                b.executePendingBindings();
            }
        }
    }
}
