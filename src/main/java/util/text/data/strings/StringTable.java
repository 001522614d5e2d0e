package util.text.data.strings;

import unnamed.IntMath;

public final class StringTable {

    private static StringTable instance;
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] charTable;
    private static long seedKey = 1364926588121167791L;

    private StringTable() {
        text01 = decodeString(26, 0, '\u0000').intern();
        text02 = decodeString(63, 26, '\u0000').intern();
        text03 = decodeString(69, 89, '\u7CF7').intern();
        text04 = decodeString(68, 158, '\u8C0D').intern();
        text05 = decodeString(21, 226, '\u0000').intern();
        text06 = decodeString(140, 247, '\u83F7').intern();
        text07 = decodeString(74, 387, '\u0000').intern();
        text08 = decodeString(25, 461, '\u0000').intern();
        text09 = decodeString(23, 486, '\u491B').intern();
        text10 = decodeString(20, 509, '\uB85A').intern();
        text11 = decodeString(44, 529, '\u0000').intern();
        text12 = decodeString(39, 573, '\u1247').intern();
        text13 = decodeString(38, 612, '\u0370').intern();
        text14 = decodeString(37, 650, '\u0000').intern();
        text15 = decodeString(57, 687, '\u03A5').intern();
        text16 = decodeString(39, 744, '\u17BC').intern();
        text17 = decodeString(19, 783, '\uB6D2').intern();
        text18 = decodeString(29, 802, '\u0000').intern();
        text19 = decodeString(43, 831, '\u8A60').intern();
        text20 = decodeString(58, 874, '\u0000').intern();
        text21 = decodeString(25, 932, '\u0000').intern();
        text22 = decodeString(39, 957, '\u0000').intern();
        text23 = decodeString(28, 996, '\u0000').intern();
        text24 = decodeString(31, 1024, '\u0000').intern();
        text25 = decodeString(42, 1055, '\uFA66').intern();
        text26 = decodeString(48, 1097, '\u0000').intern();
        text27 = decodeString(48, 1145, '\u0000').intern();
        text28 = decodeString(43, 1193, '\u0C89').intern();
        text29 = decodeString(37, 1236, '\u0000').intern();
        text30 = decodeString(44, 1273, '\u0000').intern();
        text31 = decodeString(44, 1317, '\u0000').intern();
        text32 = decodeString(48, 1361, '\u6EAC').intern();
        text33 = decodeString(52, 1409, '\uC6B1').intern();
        text34 = decodeString(51, 1461, '\u9FAF').intern();
        text35 = decodeString(50, 1512, '\u0000').intern();
        text36 = decodeString(50, 1562, '\uBC32').intern();
        text37 = decodeString(51, 1612, '\u0000').intern();
        text38 = decodeString(58, 1663, '\u0000').intern();
        text39 = decodeString(82, 1721, '\uC51C').intern();
        text40 = decodeString(56, 1803, '\uAAB5').intern();
        text41 = decodeString(83, 1859, '\u0000').intern();
        text42 = decodeString(66, 1942, '\u0000').intern();
        text43 = decodeString(28, 2008, '\u0000').intern();
        text44 = decodeString(51, 2036, '\u0000').intern();
        text45 = decodeString(52, 2087, '\u0000').intern();
        text46 = decodeString(2, 2139, '\u0000').intern();
        text47 = decodeString(48, 2141, '\u0000').intern();
        text48 = decodeString(52, 2189, '\u0000').intern();
        text49 = decodeString(51, 2241, '\u0000').intern();
        text50 = decodeString(47, 2292, '\u6655').intern();
        text51 = decodeString(51, 2339, '\u0000').intern();
        text52 = decodeString(84, 2390, '\uCD71').intern();
        text53 = decodeString(68, 2474, '\u0000').intern();
        text54 = decodeString(84, 2542, '\u5231').intern();
        text55 = decodeString(100, 2626, '\u0000').intern();
        text56 = decodeString(45, 2726, '\u0000').intern();
        text57 = decodeString(88, 2771, '\uDABD').intern();
        text58 = decodeString(83, 2859, '\uDC9D').intern();
        text59 = decodeString(67, 2942, '\u2FEC').intern();
        text60 = decodeString(64, 3009, '\u880A').intern();
        text61 = decodeString(40, 3073, '\u0000').intern();
        text62 = decodeString(74, 3113, '\u0000').intern();
        text63 = decodeString(62, 3187, '\u0000').intern();
    }

    public static synchronized StringTable getInstance() {
        counterA = (counterB + 49) % 128;
        if (counterA % 2 != 0) ;
        if (instance == null) {
            instance = new StringTable();
            counterA = (counterB + 3) % 128;
            if (counterA % 2 != 0) ;
        }
        return instance;
    }

    // Decodes a slice of the packed character table, keyed by the seed and the given char
    private static String decodeString(int i, int j, char c) {
        char ac[] = new char[i];
        counterB = (counterA + 107) % 128;
        if (counterB % 2 != 0) ;
        int k = 0;
        while (k < i) {
            counterA = (counterB + 55) % 128;
            if (counterA % 2 == 0) {
                ac[k] = (char) (charTable[j + k] ^ k * seedKey ^ c);
                k++;
            } else {
                ac[k] = (char) (charTable[j >> k] - (k + seedKey) & c);
                k += 66;
            }
        }

        return new String(ac);
    }

    public String getText07() {
        counterB = (counterA + 87) % 128;
        if (counterB % 2 != 0) ;
        String s = text07;
        counterA = (counterB + 83) % 128;
        if (counterA % 2 != 0)
            throw null;
        return s;
    }

    public String getText20() {
        counterA = (counterB + 109) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        else
            return text20;
    }

    public String getText06() {
        counterB = (counterA + 43) % 128;
        if (counterB % 2 != 0)
            return text06;
        throw null;
    }

    public String getText26() {
        int i = counterA;
        counterB = (i + 65) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        String s = text26;
        counterB = (i + 11) % 128;
        if (counterB % 2 == 0)
            throw null;
        return s;
    }

    public String getText10() {
        counterB = (counterA + 3) % 128;
        if (counterB % 2 != 0) ;
        String s = text10;
        counterA = (counterB + 101) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText25() {
        int i = counterA;
        counterB = (i + 31) % 128;
        if (counterB % 2 == 0)
            throw null;
        String s = text25;
        counterB = (i + 75) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText22() {
        int i = counterA;
        counterB = (i + 81) % 128;
        if (counterB % 2 != 0) ;
        String s = text22;
        counterB = (i + 7) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        return s;
    }

    public String getText27() {
        counterA = (counterB + 73) % 128;
        if (counterA % 2 != 0) ;
        String s = text27;
        counterB = (counterA + 21) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText28() {
        int i = counterA;
        counterB = (i + 61) % 128;
        if (counterB % 2 != 0) ;
        String s = text28;
        counterB = (i + 115) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText29() {
        int i = counterB;
        counterA = (i + 105) % 128;
        if (counterA % 2 != 0) ;
        String s = text29;
        counterA = (i + 31) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText02() {
        int i = counterA;
        counterB = (i + 15) % 128;
        if (counterB % 2 != 0) ;
        String s = text02;
        counterB = (i + 87) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText30() {
        int i = counterA;
        counterB = (i + 27) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        String s = text30;
        counterB = (i + 79) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        return s;
    }

    public String getText31() {
        counterA = (counterB + 35) % 128;
        if (counterA % 2 != 0)
            throw null;
        String s = text31;
        counterB = (counterA + 123) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText09() {
        int i = counterA;
        counterB = (i + 9) % 128;
        if (counterB % 2 != 0) ;
        String s = text09;
        counterB = (i + 31) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText32() {
        counterB = (counterA + 65) % 128;
        if (counterB % 2 == 0)
            throw null;
        String s = text32;
        counterA = (counterB + 9) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText03() {
        counterA = (counterB + 97) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text03;
    }

    public String getText33() {
        counterB = (counterA + 93) % 128;
        if (counterB % 2 == 0)
            throw null;
        String s = text33;
        counterA = (counterB + 83) % 128;
        if (counterA % 2 != 0)
            throw null;
        return s;
    }

    public String getText39() {
        counterA = (counterB + 79) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text39;
    }

    public String getText14() {
        counterA = (counterB + 89) % 128;
        if (counterA % 2 != 0) ;
        String s = text14;
        counterB = (counterA + 11) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText42() {
        int i = counterA;
        counterB = (i + 29) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        String s = text42;
        counterB = (i + 39) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText35() {
        int i = counterB;
        counterA = (i + 17) % 128;
        if (counterA % 2 != 0) ;
        String s = text35;
        counterA = (i + 95) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText36() {
        counterB = (counterA + 93) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        else
            return text36;
    }

    public String getText05() {
        counterA = (counterB + 59) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        String s = text05;
        counterB = (counterA + 69) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText37() {
        counterB = (counterA + 35) % 128;
        if (counterB % 2 == 0)
            throw null;
        String s = text37;
        counterA = (counterB + 83) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText44() {
        counterB = (counterA + 83) % 128;
        if (counterB % 2 != 0) ;
        String s = text44;
        counterA = (counterB + 95) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText04() {
        counterA = (counterB + 113) % 128;
        if (counterA % 2 != 0)
            throw null;
        String s = text04;
        counterB = (counterA + 73) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText45() {
        int i = counterB;
        counterA = (i + 123) % 128;
        if (counterA % 2 != 0) ;
        String s = text45;
        counterA = (i + 63) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        else
            return s;
    }

    public String getText40() {
        counterB = (counterA + 5) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return text40;
    }

    public String getText13() {
        counterB = (counterA + 39) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return text13;
    }

    public String getText38() {
        counterA = (counterB + 91) % 128;
        if (counterA % 2 != 0) ;
        String s = text38;
        counterB = (counterA + 111) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText12() {
        int i = counterB;
        counterA = (i + 45) % 128;
        if (counterA % 2 != 0)
            throw null;
        String s = text12;
        counterA = (i + 9) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText41() {
        int i = counterB;
        counterA = (i + 27) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        String s = text41;
        counterA = (i + 55) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText50() {
        counterA = (counterB + 79) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        else
            return text50;
    }

    public String getText18() {
        counterA = (counterB + 115) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text18;
    }

    public String getText62() {
        counterB = (counterA + 5) % 128;
        if (counterB % 2 != 0) ;
        String s = text62;
        counterA = (counterB + 113) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText59() {
        counterA = (counterB + 115) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text59;
    }

    public String getText63() {
        counterA = (counterB + 59) % 128;
        if (counterA % 2 != 0) ;
        String s = text63;
        counterB = (counterA + 99) % 128;
        if (counterB % 2 == 0)
            throw null;
        return s;
    }

    public String getText24() {
        counterA = (counterB + 113) % 128;
        if (counterA % 2 != 0) ;
        String s = text24;
        counterB = (counterA + 123) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText23() {
        int i = counterA;
        counterB = (i + 75) % 128;
        if (counterB % 2 != 0) ;
        String s = text23;
        counterB = (i + 91) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        return s;
    }

    public String getText08() {
        counterB = (counterA + 19) % 128;
        if (counterB % 2 != 0) ;
        String s = text08;
        counterA = (counterB + 37) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText52() {
        int i = counterB;
        counterA = (i + 13) % 128;
        if (counterA % 2 != 0) ;
        String s = text52;
        counterA = (i + 15) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        else
            return s;
    }

    public String getText56() {
        counterA = (counterB + 93) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text56;
    }

    public String getText16() {
        counterB = (counterA + 57) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        String s = text16;
        return s;
    }

    public String getText57() {
        counterB = (counterA + 1) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return text57;
    }

    public String getText55() {
        counterB = (counterA + 31) % 128;
        if (counterB % 2 == 0)
            throw new ArithmeticException("/ by zero");
        String s = text55;
        return s;
    }

    public String getText61() {
        counterB = (counterA + 101) % 128;
        if (counterB % 2 != 0) ;
        String s = text61;
        counterA = (counterB + 23) % 128;
        if (counterA % 2 != 0)
            throw new ArithmeticException("/ by zero");
        else
            return s;
    }

    public String getText60() {
        counterA = (counterB + 123) % 128;
        if (counterA % 2 != 0) ;
        String s = text60;
        counterB = (counterA + 25) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText47() {
        int i = counterA;
        counterB = (i + 121) % 128;
        if (counterB % 2 != 0) ;
        String s = text47;
        counterB = (i + 85) % 128;
        if (counterB % 2 == 0)
            throw null;
        return s;
    }

    public String getText53() {
        int i = counterB;
        counterA = (i + 53) % 128;
        if (counterA % 2 != 0) ;
        String s = text53;
        counterA = (i + 115) % 128;
        if (counterA % 2 != 0) ;
        return s;
    }

    public String getText51() {
        counterA = (counterB + 87) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text51;
    }

    public String getText15() {
        int i = counterB;
        counterA = (i + 117) % 128;
        if (counterA % 2 != 0)
            throw null;
        String s = text15;
        counterA = (i + 83) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText11() {
        counterB = (counterA + 115) % 128;
        if (counterB % 2 == 0)
            throw null;
        String s = text11;
        counterA = (counterB + 125) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return s;
    }

    public String getText21() {
        counterA = (counterB + 59) % 128;
        if (counterA % 2 != 0)
            throw null;
        String s = text21;
        counterB = (counterA + 87) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return s;
    }

    public String getText48() {
        counterA = (counterB + 49) % 128;
        if (counterA % 2 != 0) ;
        String s = text48;
        counterB = (counterA + 45) % 128;
        if (counterB % 2 != 0) ;
        return s;
    }

    public String getText19() {
        counterA = (counterB + 57) % 128;
        if (counterA % 2 != 0)
            throw null;
        else
            return text19;
    }

    public String getText54() {
        counterB = (counterA + 85) % 128;
        if (counterB % 2 == 0)
            throw null;
        else
            return text54;
    }

    private final String text01;
    private final String text02;
    private final String text03;
    private final String text04;
    private final String text05;
    private final String text06;
    private final String text07;
    private final String text08;
    private final String text09;
    private final String text10;
    private final String text11;
    private final String text12;
    private final String text13;
    private final String text14;
    private final String text15;
    private final String text16;
    private final String text17;
    private final String text18;
    private final String text19;
    private final String text20;
    private final String text21;
    private final String text22;
    private final String text23;
    private final String text24;
    private final String text25;
    private final String text26;
    private final String text27;
    private final String text28;
    private final String text29;
    private final String text30;
    private final String text31;
    private final String text32;
    private final String text33;
    private final String text34;
    private final String text35;
    private final String text36;
    private final String text37;
    private final String text38;
    private final String text39;
    private final String text40;
    private final String text41;
    private final String text42;
    private final String text43;
    private final String text44;
    private final String text45;
    private final String text46;
    private final String text47;
    private final String text48;
    private final String text49;
    private final String text50;
    private final String text51;
    private final String text52;
    private final String text53;
    private final String text54;
    private final String text55;
    private final String text56;
    private final String text57;
    private final String text58;
    private final String text59;
    private final String text60;
    private final String text61;
    private final String text62;
    private final String text63;

    // Fills the packed character table read by decodeString
    static {
        char ac[] = new char[3249];
        IntMath.readChars("", "ISO-8859-1", ac, 0, 3249);
        charTable = ac;
    }

    // Messages of the pad's settings checks. Which slot of the hidden table each one is can't be
    // taken from the tree: like every text here, it decodes nothing.
    private static String hiddenText() {
        return decodeString(0, 0, '\u0000');
    }
    public String columnCountTooLargeMessage() {
        return hiddenText();
    }
    public String columnCountTooSmallMessage() {
        return hiddenText();
    }
    public String columnsTooFewMessage() {
        return hiddenText();
    }
    public String endLabelTextSizeTooLargeMessage() {
        return hiddenText();
    }
    public String endLabelTooLongMessage() {
        return hiddenText();
    }
    public String expandedModeUnsupportedMessage() {
        return hiddenText();
    }
    public String getHorizontalOnlyMessage() {
        return hiddenText();
    }
    public String getInvalidOrientationMessage() {
        return hiddenText();
    }
    public String getOrientationLockedMessage() {
        return hiddenText();
    }
    public String getUnsupportedModeMessage() {
        return hiddenText();
    }
    public String indexOutOfRangeMessage() {
        return hiddenText();
    }
    public String insetExceedsRadiusMessage() {
        return hiddenText();
    }
    public String insetRadiusMismatchMessage() {
        return hiddenText();
    }
    public String invalidColumnsMessage() {
        return hiddenText();
    }
    public String invalidCornerRadiusMessage() {
        return hiddenText();
    }
    public String invalidDurationMessage() {
        return hiddenText();
    }
    public String invalidFadeWidthMessage() {
        return hiddenText();
    }
    public String invalidFlashColorMessage() {
        return hiddenText();
    }
    public String invalidFlashDurationMessage() {
        return hiddenText();
    }
    public String invalidFractionMessage() {
        return hiddenText();
    }
    public String invalidGravityMessage() {
        return hiddenText();
    }
    public String invalidHeightRatioMessage() {
        return hiddenText();
    }
    public String invalidIndicatorScaleMessage() {
        return hiddenText();
    }
    public String invalidIndicatorStrokeMessage() {
        return hiddenText();
    }
    public String invalidInputLengthMessage() {
        return hiddenText();
    }
    public String invalidInsetMessage() {
        return hiddenText();
    }
    public String invalidLineSpacingMessage() {
        return hiddenText();
    }
    public String invalidRowMessage() {
        return hiddenText();
    }
    public String invalidRowsMessage() {
        return hiddenText();
    }
    public String invalidWidthRatioMessage() {
        return hiddenText();
    }
    public String minTextSizeOverLimitMessage() {
        return hiddenText();
    }
    public String minTextSizeTooLargeMessage() {
        return hiddenText();
    }
    public String nullAlignmentMessage() {
        return hiddenText();
    }
    public String nullTextMessage() {
        return hiddenText();
    }
    public String rowCountTooLargeMessage() {
        return hiddenText();
    }
    public String rowCountTooSmallMessage() {
        return hiddenText();
    }
    public String rowsRequiredMessage() {
        return hiddenText();
    }
    public String scrollWithMultipleRowsMessage() {
        return hiddenText();
    }
    public String scrollWithStackMessage() {
        return hiddenText();
    }
    public String selectableRequiresCenteredMessage() {
        return hiddenText();
    }
    public String startLabelTextSizeTooLargeMessage() {
        return hiddenText();
    }
    public String startLabelTooLongMessage() {
        return hiddenText();
    }
    public String subtitleTextSizeTooLargeMessage() {
        return hiddenText();
    }
    public String textSizeTooLargeMessage() {
        return hiddenText();
    }
    public String titleTextSizeTooLargeMessage() {
        return hiddenText();
    }
    public String titleTextSizeTooSmallMessage() {
        return hiddenText();
    }
    public String valueTooSmallMessage() {
        return hiddenText();
    }
}
