// Stand-in for the androidx data-binding runtime class of the same name (not served here): the
// base of the generated bindings, with the members this app's bindings call: the constructor,
// mapBindings (fills the view slots from the layout's tags and the id map), setRootTag, the
// rebind scheduling (requestRebind posts executePendingBindings to the view's thread, run once
// the root is attached), getRoot and the static helpers safeUnbox, getFromList and
// getColorFromResource.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.WeakHashMap;

/** Base class of the generated data-binding classes. */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /**
     * Root view to its binding. The runtime keeps this under a view-tag id of its own resources;
     * those are not linked here, so a weak map (touched on the UI thread only) holds it instead.
     */
    private static final WeakHashMap<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private final Handler mUIThreadHandler;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    /** Runs the pending bindings, or waits for the root to be attached to a window first. */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(mRootReattachedListener);
                mRoot.addOnAttachStateChangeListener(mRootReattachedListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mRootReattachedListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    mRebindRunnable.run();
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null
     * @param root the layout's root view
     * @param localFieldCount how many observable fields the binding watches (none here)
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent.");
        }
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    /** Marks {@code view} as the root of this binding. */
    protected void setRootTag(View view) {
        sRootBindings.put(view, this);
    }

    /** Sets a layout variable by its BR id; false if this layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Called when a watched observable field changes; true if a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Marks every binding expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True while some binding expression has changed and not been applied. */
    public abstract boolean hasPendingBindings();

    /** Applies the dirty binding expressions to the views. */
    protected abstract void executeBindings();

    /** Applies pending changes now, on the calling (UI) thread. */
    public void executePendingBindings() {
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

    /** Schedules {@link #executePendingBindings()} on the view's thread, once per batch. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** The outermost view of the bound layout. */
    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** The binding whose root is {@code view}, or null. */
    static ViewDataBinding getBinding(View view) {
        return view != null ? sRootBindings.get(view) : null;
    }

    /**
     * Walks the tree under {@code root} and returns its bound views by slot: the root's
     * {@code layout/<name>_N} tag and each {@code binding_N} tag give slot N, and a view whose id
     * is a key of {@code viewsWithIds} fills the slot it maps to. Views that already root a
     * binding of their own, and their children, are skipped.
     *
     * @param includes included layouts with bindings; none of this app's layouts has one
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        final Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            final int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                final int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int startIndex) {
        final int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val *= 10;
            val += str.charAt(i) - '0';
        }
        return val;
    }

    /** 0 for a null Integer. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** false for a null Boolean. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The element at {@code index}, or null for a null list or an index out of range. */
    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** The colour resource {@code resourceId} in the view's theme. */
    @SuppressWarnings("deprecation")
    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    /** Layouts included with bindings of their own; the layouts here include none. */
    protected static class IncludedLayouts {
    }
}
