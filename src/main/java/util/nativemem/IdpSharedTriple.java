/*
 * Declares a JNA binding to a single three-argument int-returning function of the idp-shared
 * library.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedTriple extends Library
{
    IdpSharedTriple instance = Native.loadLibrary("idp-shared", IdpSharedTriple.class);

    int _MvnZQKeVq7x1EMJfGqybbGg74szSJ7ohf(Object obj, Object obj1, Object obj2);
}
