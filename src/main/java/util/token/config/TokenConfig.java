/*
 * Holds a validated alphabet of at most 36 distinct characters and an optional list of token names
 * of at most four characters each, rejecting bad input with IllegalArgumentException messages
 * taken from StringTable; the no-argument constructor leaves both fields null.
 */
package util.token.config;

import java.util.ArrayList;
import java.util.List;

import util.text.data.strings.StringTable;

public class TokenConfig {

    private final StringTable messages = StringTable.getInstance();
    private List<Character> alphabet;
    private List<String> tokenNames;


    public TokenConfig() {
    }

    /**
     * Null or empty input returns early and keeps the previous names; validation runs before the
     * field is replaced, so a rejected list leaves the old names unchanged, and null entries are
     * dropped.
     */
    public void setTokenNames(List<String> tokenNames) {
        if (tokenNames == null || tokenNames.isEmpty()) {
            return;
        }

        validateTokenNames(tokenNames);

        this.tokenNames = new ArrayList<>();

        for (String name : tokenNames) {
            if (name != null) {
                this.tokenNames.add(name);
            }
        }
    }

    public void setAlphabet(List<Character> list) {

        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException(messages.getText05());
        }

        if (list.size() > 36) {
            throw new IllegalArgumentException(messages.getText12());
        }

        // The field is replaced before the duplicate check, so a list like [a, b, a] throws at the
        // third element and leaves the alphabet as [a, b].
        this.alphabet = new ArrayList<>();

        for (Character ch : list) {

            if (this.alphabet.contains(ch)) {
                throw new IllegalArgumentException(messages.getText56());
            } else {
                this.alphabet.add(ch);
            }
        }
    }

    public List<String> getTokenNames() {
        return tokenNames;
    }

    private void validateTokenNames(List<String> tokenNames) {
        for (String name : tokenNames) {
            if (name != null) {
                // Four is the limit: "ABCD" passes, "ABCDE" throws.
                if (name.length() > 4) {
                    throw new IllegalArgumentException(messages.getText40());
                }
            }
        }
    }

    public TokenConfig(final List<Character> alphabet) {
        this.setAlphabet(alphabet);
    }

    public TokenConfig(final List<Character> alphabet, List<String> tokenNames) {
        this.setAlphabet(alphabet);

        this.setTokenNames(tokenNames);
    }

    public List<Character> getAlphabet() {
        return this.alphabet;
    }
}
