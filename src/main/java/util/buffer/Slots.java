/*
 * Holds an int of flags and up to four ObjectList<NamedValue> slots, constructed only through
 * SlotsBuilder. The builder stores flags, files each list under one of four keys (65536, 131072,
 * 262144, 524288) and rejects any other key; build passes each non-null list through copy() and
 * leaves unset slots null. Every builder call also advances the static lastIndex and nextIndex,
 * shared by all builders, and some parity results end in an exception.
 */
package util.buffer;

public class Slots {
    /**
     * Each slot stays null when its key was never set on the builder.
     */
    public final ObjectList<NamedValue> first;
    public final ObjectList<NamedValue> second;
    public final ObjectList<NamedValue> third;
    public final ObjectList<NamedValue> fourth;
    public final int flags;

    /**
     * Private, so SlotsBuilder.build is the only caller; the lists arrive in key order 65536,
     * 131072, 262144, 524288.
     */
    private Slots(int flags, ObjectList<NamedValue> list, ObjectList<NamedValue> list2, ObjectList<NamedValue> list3, ObjectList<NamedValue> list4) {
        this.flags = flags;
        this.first = list;
        this.second = list2;
        this.third = list3;
        this.fourth = list4;
    }

    public static class SlotsBuilder {
        // Rolling counters; the parity of each update guards the throw branches below.
        private static int lastIndex;
        private static int nextIndex = 1;
        private final String tag = null;
        private int flags;
        private ObjectList<NamedValue> first;
        private ObjectList<NamedValue> second;
        private ObjectList<NamedValue> third;
        private ObjectList<NamedValue> fourth;

        /**
         * Stores the flags unchecked and returns this for chaining. From the class-load value
         * nextIndex 1, step is 50 and step2 is 50 + 51 = 101, odd, so the first call returns; an
         * even step2 throws ArithmeticException from 94 / 0.
         */
        public SlotsBuilder setFlags(int i) {
            int step = nextIndex + 50 - 1;
            int last = step % 128;
            lastIndex = last;
            int parity = step % 2;
            this.flags = i;
            // Because ~-x is x - 1, this reduces to 2(last | 0x33) - (last ^ 0x33), which is last
            // + 51.
            int step2 = ((last | 0x33) << 1) - ~-(last ^ 0x33) - 1;
            nextIndex = step2 % 128;
            if (step2 % 2 == 0) {
                int trap = 94 / 0;
            }
            return this;
        }

        /**
         * Files objectList under its key, replacing any earlier list for that key, and returns
         * this. isFlagValid runs first and can throw by itself, then the 74 / 0 trap on an even
         * step, then the code 119 rejection for keys outside the four.
         */
        public SlotsBuilder setSlot(int i, ObjectList<NamedValue> objectList) {
            int base = lastIndex;
            int step = (base & 0x12) + (base | 0x12) - 1;
            nextIndex = step % 128;
            boolean valid = isFlagValid(i);
            if (step % 2 == 0) {
                int trap = 74 / 0;
            }
            if (!valid) {
                throw new ServiceException(119, null);
            }
            // 131072 reaches the final else because the middle branch tests i != 131072; the last
            // else-if needs no else, since validation has already excluded every other key.
            if (i == 65536) {
                this.first = objectList;
                int next = nextIndex;
                int flipped = next & ~0x3b | ~next & 0x3b;
                int carry = (next & 0x3b) << 1;
                int sum = (flipped ^ carry) + ((carry & flipped) << 1);
                lastIndex = sum % 128;
                int parity = sum % 2;
            } else if (i != 131072) {
                if (i == 262144) {
                    this.third = objectList;
                    int last = lastIndex;
                    int and = last & 0x65;
                    int xor = (last | 0x65) & ~and;
                    int carry = and << 1;
                    int sum = (xor & carry) + (xor | carry);
                    nextIndex = sum % 128;
                    int parity = sum % 2;
                } else if (i == 524288) {
                    this.fourth = objectList;
                    int sum = lastIndex + 41;
                    nextIndex = sum % 128;
                    int parity = sum % 2;
                }
            } else {
                this.second = objectList;
                int next = nextIndex;
                int and = next & 0x3d;
                int sum = and + (next ^ 0x3d | and);
                lastIndex = sum % 128;
                int parity = sum % 2;
            }
            // Runs for every accepted key: xor plus carry is nextIndex + 23, stored in lastIndex.
            int next = nextIndex;
            int and = next & 0x17;
            int xor = (next | 0x17) & ~and;
            int carry = -(-(and << 1));
            int sum = (xor & carry) + (xor | carry);
            lastIndex = sum % 128;
            int parity = sum % 2;
            return this;
        }

        /**
         * Passes each non-null list through copy() and null for unset slots, then constructs the
         * Slots with the current flags. The third and fourth slots have parity checks that call
         * copy() and then throw null: third when lastIndex + 19 is even, fourth when nextIndex +
         * 83 is odd.
         */
        public Slots build() {
            int flags = this.flags;
            ObjectList<NamedValue> objectList = this.first;
            ObjectList<NamedValue> copy;
            if (objectList != null) {
                copy = objectList.copy();
                int last = lastIndex;
                int and = last & 0x45;
                int left = (last ^ 0x45 | and) << 1;
                int right = -((last | 0x45) & ~and);
                int sum = (left ^ right) + ((right & left) << 1);
                nextIndex = sum % 128;
                int parity = sum % 2;
            } else {
                int last = lastIndex;
                int and = last & 0x25;
                int left = (last ^ 0x25 | and) << 1;
                int right = -((last | 0x25) & ~and);
                int sum = ((left | right) << 1) - (right ^ left);
                nextIndex = sum % 128;
                int parity = sum % 2;
                copy = null;
            }
            ObjectList<NamedValue> objectList2 = this.second;
            ObjectList<NamedValue> copy2;
            if (objectList2 == null) {
                int last = lastIndex;
                int and = last & 0x3f;
                int sum = ((last ^ 0x3f | and) << 1) - ((last | 0x3f) & ~and);
                nextIndex = sum % 128;
                int parity = sum % 2;
                copy2 = null;
            } else {
                int next = nextIndex;
                int sum = (next ^ 0x50) + ((next & 0x50) << 1) - 1;
                lastIndex = sum % 128;
                int parity = sum % 2;
                copy2 = objectList2.copy();
                int last = lastIndex;
                int sum2 = ((last | 0x1f) << 1) - (last ^ 0x1f);
                nextIndex = sum2 % 128;
                int parity2 = sum2 % 2;
            }
            ObjectList<NamedValue> objectList3 = this.third;
            ObjectList<NamedValue> copy3;
            if (objectList3 != null) {
                int last = lastIndex;
                int sum = (last ^ 0x13) + ((last & 0x13) << 1);
                nextIndex = sum % 128;
                if (sum % 2 == 0) {
                    objectList3.copy();
                    throw null;
                }
                copy3 = objectList3.copy();
                int next = nextIndex;
                int and = next & 0x71;
                int or = -(-(next | 0x71));
                int sum2 = (and ^ or) + ((or & and) << 1);
                lastIndex = sum2 % 128;
                int parity = sum2 % 2;
            } else {
                int next = nextIndex;
                int and = next & 0x5f;
                int or = next ^ 0x5f | and;
                int sum = (and & or) + (or | and);
                lastIndex = sum % 128;
                int parity = sum % 2;
                copy3 = null;
            }
            ObjectList<NamedValue> objectList4 = this.fourth;
            ObjectList<NamedValue> copy4;
            if (objectList4 == null) {
                int next = nextIndex;
                int sum = (next ^ 0x71) + ((next & 0x71) << 1);
                lastIndex = sum % 128;
                int parity = sum % 2;
                copy4 = null;
            } else {
                int next = nextIndex;
                int and = next & 0x53;
                int or = -(-(next | 0x53));
                int sum = ((and | or) << 1) - (or ^ and);
                lastIndex = sum % 128;
                if (sum % 2 != 0) {
                    objectList4.copy();
                    throw null;
                }
                copy4 = objectList4.copy();
                int next2 = nextIndex;
                int sum2 = (next2 ^ 0x35) + ((next2 & 0x35) << 1);
                lastIndex = sum2 % 128;
                int parity = sum2 % 2;
            }
            return new Slots(flags, copy, copy2, copy3, copy4);
        }

        /**
         * Returns true only for 65536, 131072, 262144 and 524288; any other value fails all three
         * nested tests and clears known. It first throws ArithmeticException when lastIndex + 5 is
         * even and ends with lastIndex set to nextIndex + 125.
         */
        private boolean isFlagValid(int i) {
            int base = lastIndex;
            int step = (base & 5) + (base | 5);
            int next = step % 128;
            nextIndex = next;
            if (step % 2 == 0) {
                int trap = 59 / 0;
            }
            boolean known = true;
            // For example 262144 passes this test, fails i != 262144 and keeps known true; 7
            // passes all three tests and sets known false.
            if (i != 65536 && i != 131072) {
                next += 54;
                int step2 = next - 1;
                int last = step2 % 128;
                lastIndex = last;
                int parity = step2 % 2;
                if (i != 262144) {
                    last += 82;
                    int step3 = last - 1;
                    int next2 = step3 % 128;
                    nextIndex = next2;
                    int parity2 = step3 % 2;
                    if (i != 524288) {
                        int and = next2 & 0x7d;
                        int step4 = ((next2 | 0x7d) & ~and) + (and << 1);
                        lastIndex = step4 % 128;
                        int parity3 = step4 % 2;
                        known = false;
                    }
                }
            }
            boolean valid = false;
            if (known) {
                int next3 = nextIndex;
                int step5 = (next3 ^ 0x27) - ~-(-((next3 & 0x27) << 1)) - 1;
                lastIndex = step5 % 128;
                int parity4 = step5 % 2;
                valid = true;
            }
            int step6 = nextIndex + 126;
            // step6 & ~0 is step6 and step6 | -1 is -1, so step7 is step6 - 1.
            int step7 = (step6 & ~0) + (step6 | 0xffffffff);
            lastIndex = step7 % 128;
            int parity5 = step7 % 2;
            return valid;
        }
    }
}
