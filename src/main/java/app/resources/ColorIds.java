package app.resources;

/**
 * Resource ids kept as plain ints, each field named after its own value in hex: 2131099684 is
 * 0x7F060024. All share the 0x7F06 prefix. The fields are not final, so javac does not inline them
 * and they cannot serve as switch case labels.
 */
public abstract class ColorIds {
    public static int color7f060024 = 2131099684;
    public static int color7f060028 = 2131099688;
    public static int color7f06002c = 2131099692;
    public static int color7f060056 = 2131099734;
    public static int color7f06005f = 2131099743;
    public static int color7f060060 = 2131099744;
    public static int color7f060063 = 2131099747;
    public static int color7f060064 = 2131099748;
    public static int color7f060066 = 2131099750;
    public static int color7f06007a = 2131099770;
    public static int color7f0600af = 2131099823;
    public static int color7f0600b0 = 2131099824;
    public static int color7f0600b1 = 2131099825;
    public static int color7f0600b4 = 2131099828;
    public static int color7f0600b5 = 2131099829;
    public static int color7f0600b8 = 2131099832;
    public static int color7f060430 = 2131100720;
    public static int color7f060435 = 2131100725;
    public static int color7f06043f = 2131100735;
    public static int color7f060458 = 2131100760;
    public static int color7f060459 = 2131100761;
    public static int color7f060461 = 2131100769;
    public static int color7f06046a = 2131100778;
}
