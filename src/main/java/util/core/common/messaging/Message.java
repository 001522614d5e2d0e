/*
 * Holds a message's subject, content type, binary content and string metadata as a wipeable
 * attachment. The subject and content getters hand out copies, and the two getContentStr overloads
 * decode the content bytes into an EncodedText. wipe clears the content and then the subject.
 * Every accessor first rewrites the two static counters from their current values, so which branch
 * a call takes depends on the calls made before it on any Message.
 */
package util.core.common.messaging;

import java.util.HashMap;
import java.util.Map;

import unnamed.BigValue;
import unnamed.SecureString;
import unnamed.IntMath;
import unnamed.RequestTask;
import unnamed.Wipeable;
import util.annotation.Label;
import util.annotation.Toggles;
import util.codec.EncodedText;

/**
 * Implements Wipeable through wipe, which clears the sensitive subject and content held here.
 */
public class Message implements Wipeable, unnamed.UserMessageAttachment {
    // Step counters advanced by every accessor; their parity picks the trap branches.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    @Label(label = "subject")
    @Toggles
    private SecureString subject;
    @Label(label = "contentType")
    @Toggles
    private String contentType;
    @Label(label = "content")
    @Toggles
    private BigValue content;
    @Label(label = "meta")
    @Toggles
    private Map<String, String> meta;

    public Message(SecureString subject, String contentType, BigValue content, Map<String, String> meta) {
        this.subject = subject;
        this.contentType = contentType;
        // The caller keeps its own content object, and this message stores only a copy of it.
        this.content = content != null ? content.copy() : null;
        // The map is stored as passed rather than copied, so the caller's later changes show
        // through getMeta.
        this.meta = meta != null ? meta : new HashMap<>();
    }

    public BigValue getContent() {
        int seed = secondaryCounter;
        // The expression (a|b)*2 - (a^b) equals a+b, so next is seed+8, and mixed just below is
        // next-1; with seed 0 that gives next 8, mixed 7, low 7.
        int next = ((seed | 8) << 1) - (seed ^ 8);
        int mixed = (next & ~0) + (next | 0xffffffff);
        int low = mixed % 128;
        primaryCounter = low;
        int parity = mixed % 2;
        BigValue current = this.content;
        int zero = 0;
        if ((current != null ? 1 : 0) != 0) {
            int step = ((low | 0x1f) << 1) - (low ^ 0x1f);
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            // Returns a copy so the caller cannot alter or wipe the stored content.
            BigValue copy = current.copy();
            int after = secondaryCounter;
            int overlap = after & 0x47;
            // ((a|b)&~(a&b)) + ((a&b)<<1) is a+b, so result is after+0x47.
            int result = ((after | 0x47) & ~overlap) + (overlap << 1);
            primaryCounter = result % 128;
            if ((result % 2 == 0 ? 1 : zero) != 1) {
                return copy;
            }
            throw null;
        }
        // Reached only when content is null; the method then returns null after updating the
        // counter.
        int combined = IntMath.combine(seed ^ 0x2c, (seed & 0x2c) << 1, 0, 1);
        primaryCounter = combined % 128;
        int combinedParity = combined % 2;
        return null;
    }

    public SecureString getContentStr() {
        int seed = primaryCounter;
        // (a&b) - ~(a|b) - 1 equals a+b, so next is seed+23; with primaryCounter 1 that gives 24,
        // an even value.
        int next = (seed & 0x17) - ~(seed | 0x17) - 1;
        int low = next % 128;
        secondaryCounter = low;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            if (this.content == null) {
                low += 15;
                primaryCounter = low % 128;
                int lowParity = low % 2;
                return null;
            }
        } else {
            BigValue current = this.content;
            int trap = 97 / 0;
            if (current == null) {
                low += 15;
                primaryCounter = low % 128;
                int lowParity = low % 2;
                return null;
            }
        }
        // Decodes the full content byte array with the single-argument EncodedText form; content
        // is known non-null here because both null cases returned above.
        EncodedText encodedText = new EncodedText(this.content.toByteArray(), true);
        int after = secondaryCounter;
        // result is after+0x2b; only an odd sum reaches the return of the decoded text.
        int result = ((after | 0x2b) << 1) - (after ^ 0x2b);
        primaryCounter = result % 128;
        if ((result % 2 == 0 ? 33 : 50) != 33) {
            return encodedText;
        }
        throw null;
    }

    public Map<String, String> getMeta() {
        int seed = primaryCounter;
        // next is seed+0x43, i.e. seed+67.
        int next = ((seed | 0x43) << 1) - (seed ^ 0x43);
        secondaryCounter = next % 128;
        int parity = next % 2;
        if (this.meta == null) {
            // Stores the new empty map in the field so later callers receive the same instance.
            this.meta = new HashMap<>();
            int after = secondaryCounter;
            int overlap = after & 0x35;
            int bits = after ^ 0x35 | overlap;
            int result = (overlap & bits) + (bits | overlap);
            primaryCounter = result % 128;
            int resultParity = result % 2;
        }
        Map<String, String> map = this.meta;
        int last = secondaryCounter;
        int diff = last ^ 1;
        int doubled = (last & 1 | diff) << 1;
        int negated = -diff;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        primaryCounter = sum % 128;
        int sumParity = sum % 2;
        return map;
    }

    public SecureString getSubject() {
        int seed = primaryCounter;
        // IntMath.combine's result feeds the counter only; the returned subject does not depend on
        // it.
        int combined = IntMath.combine(seed, 22, 0, 1);
        int low = combined % 128;
        secondaryCounter = low;
        int parity = combined % 2;
        SecureString current = this.subject;
        if ((current != null ? 0 : 1) != 1) {
            int overlap = low & 0x1b;
            int step = ((low ^ 0x1b | overlap) << 1) - (~overlap & (low | 0x1b));
            primaryCounter = step % 128;
            int stepParity = step % 2;
            // A copy is returned so wiping or changing it leaves this message's subject intact.
            SecureString copy = current.copy();
            int after = primaryCounter;
            int afterOverlap = after & 0x7b;
            int result = afterOverlap - ~-(-(after ^ 0x7b | afterOverlap)) - 1;
            secondaryCounter = result % 128;
            int resultParity = result % 2;
            return copy;
        }
        int overlap = seed & 0x3f;
        int bits = seed ^ 0x3f | overlap;
        int result = (overlap & bits) + (bits | overlap);
        secondaryCounter = result % 128;
        if ((result % 2 != 0 ? 8 : 10) != 10) {
            int trap = 98 / 0;
            return null;
        }
        return null;
    }

    @Override
    public void wipe() {
        int seed = primaryCounter;
        // next is seed+14 and mixed, one line down, is next-1, so a seed of 1 gives 14.
        int next = seed + 14;
        int mixed = (next & ~0) + (next | 0xffffffff);
        secondaryCounter = mixed % 128;
        int parity = mixed % 2;
        // The content is wiped through its RequestTask view; the null check skips wiping when
        // there is no content.
        RequestTask contentTask = this.content;
        int zero = 0;
        if ((contentTask != null ? 1 : 0) != 0) {
            int step = (seed ^ 0x58) + ((seed & 0x58) << 1) - 1;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            contentTask.wipe();
            int after = secondaryCounter;
            int overlap = after & 0x71;
            int bits = -(-(after ^ 0x71 | overlap));
            int result = (overlap & bits) + (bits | overlap);
            primaryCounter = result % 128;
            int resultParity = result % 2;
        }
        // The subject is wiped after the content, which has already happened by this point.
        RequestTask subjectTask = this.subject;
        if ((subjectTask != null ? 60 : 34) == 60) {
            int after = secondaryCounter;
            int overlap = after & 0x39;
            int rest = (after | 0x39) & ~overlap;
            int shifted = overlap << 1;
            int result = (rest & shifted) + (rest | shifted);
            primaryCounter = result % 128;
            int even = result % 2 == 0 ? 1 : 0;
            subjectTask.wipe();
            if (even == 1) {
                throw null;
            }
        }
        int last = secondaryCounter;
        int overlap = last & 0x61;
        int bits = last ^ 0x61 | overlap;
        int result = ((overlap | bits) << 1) - (bits ^ overlap);
        primaryCounter = result % 128;
        if ((result % 2 != 0 ? 1 : zero) == 1) {
            return;
        }
        throw null;
    }

    public SecureString getContentStr(String charsetName) {
        int seed = secondaryCounter;
        int overlap = seed & 0x4d;
        int next = (~overlap & (seed | 0x4d)) - ~(overlap << 1) - 1;
        primaryCounter = next % 128;
        int parity = next % 2;
        if (this.content != null) {
            // Same as the no-argument overload but decodes with the named charset; a null content
            // yields null instead.
            EncodedText encodedText = new EncodedText(this.content.toByteArray(), charsetName, true);
            // Adds 57 in total to primaryCounter.
            int step = primaryCounter + 59 - 1 + 0 - 1;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            return encodedText;
        }
        int fallback = ((seed | 6) << 1) - (seed ^ 6) - 1;
        primaryCounter = fallback % 128;
        if ((fallback % 2 == 0 ? 8 : 36) != 36) {
            int trap = 39 / 0;
            return null;
        }
        return null;
    }

    public String getContentType() {
        int seed = secondaryCounter;
        // next is seed+0x4d and step below is low+0x55; with secondaryCounter 0 that gives low 77,
        // step 162 and a new secondaryCounter of 34.
        int next = ((seed | 0x4d) << 1) - (seed ^ 0x4d);
        int low = next % 128;
        primaryCounter = low;
        int parity = next % 2;
        // The content type is returned as stored, with no copy and no null default.
        String type = this.contentType;
        int step = ((low | 0x55) << 1) - (low ^ 0x55);
        secondaryCounter = step % 128;
        int stepParity = step % 2;
        return type;
    }
}
