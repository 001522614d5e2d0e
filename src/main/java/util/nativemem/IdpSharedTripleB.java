/*
 * Exposes one three-argument native function of the idp-shared library to Java through a loaded
 * JNA instance.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedTripleB extends Library
{
    IdpSharedTripleB instance = Native.loadLibrary("idp-shared", IdpSharedTripleB.class);

    int _En6k5KydLHFyJbVN7safAw1wpppcVUa8Q(Object obj, Object obj1, Object obj2);
}
