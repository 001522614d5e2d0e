/*
 * Holds four untyped slots filled by one of three constructors: four views; three new object
 * stores with a 32-slot scratch array; or a throwable's details with a nested holder for its
 * cause.
 */
package unnamed;

import android.view.View;

public final class ViewHolder {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Not final, unlike the other slots, so it can be replaced after construction.
     */
    public Object extra;

    public ViewHolder(View textView, View imageView, View subExpandedView, View descriptionTextView) {
        this.primary = textView;
        this.secondary = imageView;
        this.tertiary = subExpandedView;
        this.extra = descriptionTextView;
    }

    public ViewHolder() {
        this.primary = new ObjectStore<>();
        this.secondary = new ObjectStore<>();
        this.tertiary = new ObjectStore<>();
        this.extra = new ScratchSlot[32];
    }

    /** Captures a throwable and, recursively, its cause chain. */
    public ViewHolder(Throwable throwable, StackTraceFormatter stackTraceFormatter) {
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        this.tertiary = stackTraceFormatter.format(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // The recursion stops at the first null cause, e.g. an exception with one cause builds two
        // holders, the inner one with extra null.
        this.extra = cause != null ? new ViewHolder(cause, stackTraceFormatter) : null;
    }

}
