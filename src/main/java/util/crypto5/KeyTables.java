/*
 * Declares three empty byte arrays; interface fields are implicitly public, static and final.
 */
package util.crypto5;

interface KeyTables {
    byte[] emptyBytesA = new byte[0];
    byte[] emptyBytesB = new byte[0];
    byte[] emptyBytesC = new byte[0];
}
