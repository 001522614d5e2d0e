/*
 * Checks an input string and parses it into entries. validate runs three checks in a fixed order
 * (prefix, tail pattern, then the four-character checksum), each throwing a CodedException with
 * its own code, and only then parses the string. process runs validator modules and then per-tag
 * handlers over a sorted map of nodes. Handlers, parser and modules are built lazily from the
 * shared components and reused on later calls.
 */
package util.emv.mpm.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.a.y.args.Arguments;
import util.emv.merchant.MpmComponents;
import util.codec3.ChecksumCodec;
import util.codec3.CodedException;
import util.codec3.PageParser;
import util.emv.listener.Factory;
import util.emv.model.TreeNode;
import util.messages.LengthError;

public class Validator {

    /**
     * Multiplied by each character's position in decode, so the same stored character decodes
     * differently at different offsets.
     */
    private static long cipherKey = -1821021214441745921L;
    private static char[] cipherData = {};
    private List<util.emv.parse.TreeNode> handlers = null;
    private final MpmComponents components;
    private PageParser parser;
    private List<util.emv.listener.Validator> modules = null;

    public Validator(MpmComponents mf) {
        components = mf;
    }

    private void checkPrefix(String in) throws CodedException {
        int PREFIX_MIN_LEN = 6;

        // The input passes only if it has at least six characters and starts with the decoded
        // six-character prefix; otherwise it fails with code 1.
        if (in.length() >= PREFIX_MIN_LEN && in.startsWith(decode(6, '\ubb3b', 0).intern())) {
            return;
        }
        // Caps the reported excerpt at the input length, so a two-character input reports both
        // characters instead of overrunning substring.
        int length = in.length() < PREFIX_MIN_LEN ? in.length() : PREFIX_MIN_LEN;
        throw new CodedException(
            1,
            String.format(Locale.getDefault(), decode(89, '\0', 6).intern(), decode(6, '\ubb3b', 0).intern(),
                          in.substring(0, length)));
    }

    // Decodes an obfuscated string from the character table.
    private static String decode(int length, char key, int offset) {
        char[] content = new char[length];
        int k = 0;
        while (k < length) {
            // The cast keeps only the low 16 bits of the mixed value.
            content[k] = (char) ((cipherData[offset + k] ^ k * cipherKey) ^ key);
            k++;
        }
        return new String(content);
    }

    private void dispatch(SortedMap<Integer, TreeNode> in) throws CodedException {
        if (handlers == null) {
            handlers = components.createEntries();
        }
        for (TreeNode node : in.values()) {
            // The node's tag is used as a list index; a null entry at that index ends the loop
            // with a LengthError.
            util.emv.parse.TreeNode handler = handlers.get(node.getTag());
            if (handler == null) {
                throw new LengthError(node.getTag());
            }
            handler.validate(node);
        }
    }

    // The last four characters hold the checksum of everything before them.
    private void verifySuffix(String in) throws CodedException {
        int msgLen = in.length();

        // For a 20-character input, the suffix is characters 16 to 19 and the checksum covers
        // characters 0 to 15.
        final String suffix = in.substring(msgLen - 4, msgLen);

        String preCheckSum =
            ChecksumCodec.checksumOf(in.substring(0, msgLen - 4));

        if (!preCheckSum.equals(suffix)) {
            throw new CodedException(
                3, String.format(
                    Locale.getDefault(), decode(45, '\ucaf2', 171).intern(), preCheckSum, suffix));
        }
    }

    public void validate(String in) throws CodedException {
        Arguments.checkNotNull(in);

        // checkTail must run before verifySuffix because it guarantees at least 14 characters, so
        // the four-character substring there cannot go out of range.
        checkPrefix(in);
        checkTail(in);
        verifySuffix(in);

        if (handlers == null) {
            handlers = components.createEntries();
        }

        if (parser == null) {
            parser = components.createBuffer();
        }

        // The whole string is parsed, including the checksum suffix.
        parser.parseEntries(in);
    }

    private void checkTail(String mpmData) throws CodedException {
        String entryName;

        int TAIL_MIN_LEN = 8;

        // find succeeds if the pattern occurs anywhere in the input, not only if it matches all of
        // it.
        if (mpmData.length() >= 14 && matchesPattern(mpmData)) {
            return;
        }
        // For a 10-character input, the error reports characters 2 to 9; shorter inputs are
        // reported whole.
        if (mpmData.length() < TAIL_MIN_LEN) {
            entryName = mpmData;
        } else {
            entryName = mpmData.substring(mpmData.length() - TAIL_MIN_LEN, mpmData.length());
        }
        throw new CodedException(
            2, String.format(Locale.getDefault(), decode(68, '\0', 95).intern(),
                             decode(8, '\ue83b', 163).intern(), entryName
            ));
    }

    private void runModules(SortedMap<Integer, TreeNode> ckNodes) {
        // Built once, so the nested, result and range validators run in that order on every call.
        if (modules == null) {
            modules = new ArrayList<>();
            Factory factory = components.createListener();
            modules.add(factory.createNestedValidator());
            modules.add(factory.createResultValidator());
            modules.add(factory.createRangeValidator());
        }
        for (util.emv.listener.Validator module : modules) {
            module.validate(ckNodes);
        }
    }

    private Boolean matchesPattern(String content) {
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(decode(19, '\0', 216).intern());
        matcher = pattern.matcher(content);
        return matcher.find();
    }


    /**
     * Modules see the nodes before any per-tag handler does.
     */
    public void process(SortedMap<Integer, TreeNode> nodes) throws CodedException {
        runModules(nodes);
        dispatch(nodes);
    }

    /**
     * parser stays null until validate has run at least once.
     */
    public NavigableMap<Integer, String> loadTable() {
        return parser.getEntries();
    }

}
