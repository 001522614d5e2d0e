package util.emv.validation;

/**
 * Written from its callers in util: only the members they use.
 */
public class Validator {

    public Validator(util.emv.merchant.MpmComponents a0) {}

    public java.util.SortedMap<Integer,String> loadTable() {
        return null;
    }

    public void process(java.util.SortedMap<Integer,util.emv.model.TreeNode> a0) {
    }

    public util.emv.parse.TreeNode validate(String a0) {
        return null;
    }
}
