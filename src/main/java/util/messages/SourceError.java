/*
 * Builds a status error from a tree node's major, minor and label, and keeps the node.
 */
package util.messages;

import util.emv.parse.TreeNode;

public class SourceError extends StatusError
{

	private final TreeNode source;

	public SourceError(TreeNode n)
	{
		super(n.getMajor(), n.getMinor(), n.getLabel());
		source = n;
	}
}
