package fr.mivaro.idn.ui;

import java.util.Locale;

import unnamed.IdentityInfo;

/**
 * The user's name as the screens greet them: the first name, each part capitalised.
 */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String formatName(IdentityInfo identity) {
        String name = identity.firstName != null ? identity.firstName.trim() : "";
        StringBuilder formatted = new StringBuilder(name.length());
        boolean startOfPart = true;
        for (char c : name.toLowerCase(Locale.FRENCH).toCharArray()) {
            formatted.append(startOfPart ? Character.toUpperCase(c) : c);
            startOfPart = c == ' ' || c == '-';
        }
        return formatted.toString();
    }
}
