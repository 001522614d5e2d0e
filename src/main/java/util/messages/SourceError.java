package util.messages;

import util.app.emv.parse.TreeNode;

public class SourceError extends StatusError
{

	private final TreeNode source;

	public SourceError(TreeNode n)
	{
		super(n.getMajor(), n.getMinor(), n.getLabel());
		source = n;
	}
}
