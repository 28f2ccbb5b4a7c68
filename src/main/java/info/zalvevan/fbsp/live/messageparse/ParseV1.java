/*
 * Parser for message version 1; it uses BaseParse's logic unchanged.
 */
package info.zalvevan.fbsp.live.messageparse;

public class ParseV1 extends BaseParse{
}
