/*
 * Parser for message version 0; it adds nothing to BaseParse's logic.
 */
package info.zalvevan.fbsp.live.messageparse;

public class ParseV0 extends BaseParse{
}
