package fr.mivaro.idn.net;

/**
 * The answer of a line A request; each kind of answer is its own subclass (PairingResult for the
 * pairing).
 */
public class RequestResult {
}
