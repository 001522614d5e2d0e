/*
 * Contract for checks over a key-ordered map of selected TreeNodes, which report failure by
 * throwing.
 */
package util.emv.listener;

import java.util.SortedMap;

import util.emv.model.TreeNode;

public interface Validator {
    void validate(SortedMap<Integer, TreeNode> selected);
}
