/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime, which Maven
 * Central does not serve: the members the generated bindings call. Bound views are found by their
 * layout/binding tags or ids; each observed LiveData is watched for as long as it is bound, and a
 * change that the binding reports as dirty is bound again at once rather than on the next frame.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private boolean mIsExecutingPendingBindings;
    /** LiveData hands its current value to a new observer; that is no change to bind. */
    private boolean mInLiveDataRegisterObserver;

    /** Included layouts' places; no layout of this app includes another. */
    protected static class IncludedLayouts {
    }

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // bindingComponent is dropped here; the library keeps it on the binding.
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        // Uses the view's plain tag; the library stores the binding under its own keyed tag, so
        // getTag() on a bound root answers differently here.
        view.setTag(this);
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    /** Binds what is dirty, again while a binding pass leaves more dirty. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // A nested call just returns and counts on the enclosing loop to bind what it dirtied,
            // where the library calls requestRebind instead.
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** No property callbacks can be added to these bindings, so there is no one to tell. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Watches observable in slot localFieldId in place of what the slot watched; false if unchanged. */
    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> observable) {
        if (mLiveData[localFieldId] == observable) {
            return false;
        }
        if (mLiveData[localFieldId] != null) {
            mLiveData[localFieldId].removeObserver(mObservers[localFieldId]);
        }
        mLiveData[localFieldId] = observable;
        if (observable != null) {
            // Registered with observeForever, with no lifecycle owner; the library observes only
            // through a lifecycle owner set on the binding, and not at all without one.
            mObservers[localFieldId] = value -> {
                if (!mInLiveDataRegisterObserver && onFieldChange(localFieldId, observable, 0)) {
                    requestRebind();
                }
            };
            mInLiveDataRegisterObserver = true;
            try {
                observable.observeForever(mObservers[localFieldId]);
            } finally {
                mInLiveDataRegisterObserver = false;
            }
        }
        return true;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the layout's bound views: the root by its "layout/..._N" tag, the others by their
     * "binding_N" tag or, untagged, by the index that viewsWithIds gives their id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        final Object[] bindings = new Object[numBindings];
        // includes is ignored, unlike the library, which also fills in the bindings of included
        // layouts.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final Object tag = view.getTag();
        final int index;
        if (tag instanceof String && ((String) tag).startsWith(isRoot ? "layout/" : "binding_")) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        } else {
            index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
