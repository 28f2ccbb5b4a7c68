/*
 * Returns a parser for message version 0 or 1 and null for other versions. Both parsers are
 * created once when the class loads and shared by all callers.
 */
package info.zalvevan.fbsp.live.messageparse;

public class ParseManage {
    private static ParseV0 v0 = new ParseV0();
    private static ParseV1 v1 = new ParseV1();

    public static BaseParse getParse(int version){
        switch (version){
            case 0:
                return v0;
            case 1:
                return v1;
            default:
                return null;
        }
    }
}
