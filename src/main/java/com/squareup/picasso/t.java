/*
 * Builds text labels and formatted debug log lines, and supplies a thread factory whose threads
 * lower their own priority before running their task. The method b joins the b.b() values of a
 * group's F field and G list into one comma-separated string, and a is b with no prefix. The
 * methods c and d format one event line and log it under the "Picasso" tag.
 */
package com.squareup.picasso;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ThreadFactory;

import unnamed.ByteString;

public final class t {
    static {
        // Makes sure ByteString is initialized before the headers are built.
        ByteString ignored = ByteString.y;
    }

    public static final ByteString b = ByteString.a.c("RIFF");
    public static final ByteString c = ByteString.a.c("WEBP");
    public static final StringBuilder a_4 = new StringBuilder();

    public static String a(c group) {
        String result = b(group, "");
        return result;
    }

    /**
     * Output starts with extra, then F's value, then each G entry, with a comma before every item
     * except the first one written. F set and two G entries give "f, g1, g2", F null gives "g1,
     * g2", and F and G both null give extra alone.
     */
    public static String b(c group, String extra) {
        StringBuilder builder = new StringBuilder(extra);
        com.squareup.picasso.a primaryAction = group.F;
        if (primaryAction != null) {
            builder.append(primaryAction.b.b());
        }
        ArrayList actions = group.G;
        if (actions != null) {
            int count = actions.size();
            for (int i = 0; i < count; i++) {
                if (i > 0 || primaryAction != null) {
                    builder.append(", ");
                }
                // G is a raw list, so an element of another type fails here with
                // ClassCastException.
                com.squareup.picasso.a action = (com.squareup.picasso.a) actions.get(i);
                builder.append(action.b.b());
            }
        }
        String resultString = builder.toString();
        return resultString;
    }

    public static void c(String tag, String event, String id) {
        d(tag, event, id, "");
    }

    public static void d(String tag, String event, String id, String extra) {
        Object[] logArgs = new Object[4];
        logArgs[0] = tag;
        logArgs[1] = event;
        logArgs[2] = id;
        logArgs[3] = extra;
        // The tag is left-justified and padded to 11 characters and the event to 12, so tag "Main"
        // and event "created" give "Main" plus seven spaces and "created" plus five, then id and
        // extra each after one space; c leaves a trailing space because its extra is empty.
        String msg = String.format("%1$-11s %2$-12s %3$s %4$s", logArgs);
        Log.d("Picasso", msg);
    }

    public static final class a extends Thread {
        @Override
        public final void run() {
            // The priority call applies to the calling thread, so it must run inside run to lower
            // this new thread, not its creator, to background priority.
            android.os.Process.setThreadPriority(10);
            super.run();
        }

        public a(Runnable runnable) {
            super(runnable);
        }
    }

    public static final class b implements ThreadFactory {
        @Override
        public final Thread newThread(Runnable task) {
            // Every thread from this factory wraps its task in a, so each one lowers its own
            // priority.
            a thread = new a(task);
            return thread;
        }
    }
}
