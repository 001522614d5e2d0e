/*
 * Distinct result type for pairing that declares no members and inherits everything from
 * RequestResult.
 */
package fr.mivaro.idn.net;

public class PairingResult extends RequestResult {
}
