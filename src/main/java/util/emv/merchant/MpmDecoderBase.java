/*
 * Subclasses ServiceBase without adding fields, methods or overrides.
 */
package util.emv.merchant;

import unnamed.ServiceBase;

public class MpmDecoderBase extends ServiceBase {}
