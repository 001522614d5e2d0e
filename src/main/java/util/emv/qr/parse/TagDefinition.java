package util.emv.qr.parse;

/**
 * Written from its callers in util: only the members they use.
 */
public interface TagDefinition {

    util.emv.context.Visitor getScope();
}
