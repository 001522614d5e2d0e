/*
 * Names the two pairing dialogs: one for a new pairing and one for a blocked user.
 */
package unnamed;

public enum PairingDialogType {
    NEW_PAIRING_DIALOG,
    USER_BLOCKED_DIALOG
}
