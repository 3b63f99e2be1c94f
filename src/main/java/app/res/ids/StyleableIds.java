/*
 * Holds styleable attribute ID arrays in the form passed to obtainStyledAttributes. Each array
 * lists resource IDs in ascending order, and the returned TypedArray is indexed by an entry's
 * position in its own array. IDs with the 0x01 top byte come from the Android framework package
 * and those with 0x7f from the app's own package, so sorting puts framework entries first. The
 * arrays are independent, and the same ID can sit at different positions in different arrays.
 */
package app.res.ids;

public final class StyleableIds {
    /**
     * 29 entries, indices 0 to 28. 0x7f030170 sits at index 13 here but at index 3 in
     * attrsSecondary, so an index read by position is only valid for the array it came from.
     */
    public static final int[] attrsPrimary = {
        0x7f03003e, 0x7f030045, 0x7f030046, 0x7f0300cc, 0x7f0300cd,
        0x7f0300ce, 0x7f0300cf, 0x7f0300d0, 0x7f0300d1, 0x7f0300f5,
        0x7f030105, 0x7f030106, 0x7f03011e, 0x7f030170, 0x7f030176,
        0x7f03017c, 0x7f03017d, 0x7f030180, 0x7f03018a, 0x7f030197,
        0x7f030202, 0x7f030238, 0x7f030262, 0x7f03026a, 0x7f03026b,
        0x7f0302ba, 0x7f0302bd, 0x7f030314, 0x7f03031e
    };
    /**
     * A one-element array like this yields a TypedArray with the single index 0; attrsIcon holds
     * the same ID at its own index 0.
     */
    public static final int[] attrsAndroidTitle = { 0x010100b3 };
    public static final int[] attrsAndroidMinimum = { 0x0101013f };
    /**
     * Shares its first two IDs with attrsPrimary at the same indices 0 and 1, while its later
     * shared entries land at different positions.
     */
    public static final int[] attrsSecondary = {
        0x7f03003e, 0x7f030045, 0x7f0300a8, 0x7f030170, 0x7f0302bd, 0x7f03031e
    };
    /**
     * Only index 0 is a framework ID; indices 1 to 7 are app IDs.
     */
    public static final int[] attrsPreference = {
        0x010100f2, 0x7f030074, 0x7f030075, 0x7f0301f7, 0x7f0301f8,
        0x7f030235, 0x7f030295, 0x7f030297
    };
    public static final int[] attrsFragment = {
        0x01010119, 0x7f0302a4, 0x7f030312, 0x7f030313
    };
    public static final int[] attrsAnimated = {
        0x01010142, 0x7f03030f, 0x7f030310, 0x7f030311
    };
    /**
     * All seven entries are framework IDs, at indices 0 to 6.
     */
    public static final int[] attrsPaddingBox = {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170,
        0x01010392, 0x01010393
    };
    /**
     * 21 entries. The framework ID at index 0 also leads attrsPaddingBox, and the app IDs at
     * indices 15, 16, 19 and 20 are the last four entries of attrsText, at indices 12 to 15 there.
     */
    public static final int[] attrsInteractive = {
        0x01010034, 0x7f030038, 0x7f030039, 0x7f03003a, 0x7f03003b,
        0x7f03003c, 0x7f03010e, 0x7f03010f, 0x7f030110, 0x7f030111,
        0x7f030113, 0x7f030114, 0x7f030115, 0x7f030116, 0x7f030148,
        0x7f03015e, 0x7f030166, 0x7f0301ac, 0x7f0301f1, 0x7f0302e5,
        0x7f030301
    };
    /**
     * 125 entries, the longest array here: 2 framework IDs at indices 0 and 1, then 123 app IDs.
     * Inserting an ID shifts every later index by one.
     */
    public static final int[] attrsLarge = {
        0x01010057, 0x010100ae, 0x7f030000, 0x7f030001, 0x7f030002,
        0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007,
        0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c,
        0x7f03000e, 0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
        0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017,
        0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c,
        0x7f03001d, 0x7f03001e, 0x7f030022, 0x7f030026, 0x7f030027,
        0x7f030028, 0x7f030029, 0x7f030037, 0x7f03005c, 0x7f03006d,
        0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f030071, 0x7f030076,
        0x7f030077, 0x7f030083, 0x7f03008a, 0x7f0300ae, 0x7f0300af,
        0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4,
        0x7f0300bb, 0x7f0300bc, 0x7f0300c2, 0x7f0300d9, 0x7f030102,
        0x7f030103, 0x7f030104, 0x7f030107, 0x7f030109, 0x7f030118,
        0x7f030119, 0x7f03011b, 0x7f03011c, 0x7f03011d, 0x7f03017c,
        0x7f030189, 0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6,
        0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd,
        0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f03024c,
        0x7f03024d, 0x7f03024e, 0x7f030261, 0x7f030263, 0x7f030272,
        0x7f030274, 0x7f030275, 0x7f030276, 0x7f030286, 0x7f030287,
        0x7f030288, 0x7f030289, 0x7f0302a1, 0x7f0302a2, 0x7f0302c5,
        0x7f0302f0, 0x7f0302f2, 0x7f0302f3, 0x7f0302f4, 0x7f0302f6,
        0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0302fc, 0x7f0302fd,
        0x7f030320, 0x7f030321, 0x7f030322, 0x7f030323, 0x7f03033d,
        0x7f030346, 0x7f030347, 0x7f030348, 0x7f030349, 0x7f03034a,
        0x7f03034b, 0x7f03034c, 0x7f03034d, 0x7f03034e, 0x7f03034f
    };
    public static final int[] attrsSingle = { 0x7f03002a };
    public static final int[] attrsBorder = {
        0x01010107, 0x7f030072, 0x7f030078, 0x7f030079
    };
    public static final int[] attrsMenu = {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128,
        0x7f030106, 0x7f030108, 0x7f030221, 0x7f030291
    };
    public static final int[] attrsIcon = {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] attrsAction = { 0x010102ac, 0x010102ad };
    public static final int[] attrsFamily = {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df,
        0x010101e0
    };
    /**
     * The 13 framework IDs at indices 0 to 12 come before the 10 app IDs, as ascending order
     * requires.
     */
    public static final int[] attrsCompound = {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194,
        0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3,
        0x010101e4, 0x010101e5, 0x0101026f, 0x7f03000d, 0x7f03001f,
        0x7f030021, 0x7f03002c, 0x7f0300cb, 0x7f030186, 0x7f030187,
        0x7f03023c, 0x7f030290, 0x7f030325
    };
    public static final int[] attrsSearch = {
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f,
        0x01010130, 0x01010131, 0x7f030267, 0x7f0302b8
    };
    public static final int[] attrsTab = { 0x01010176, 0x010102c9, 0x7f030243 };
    public static final int[] attrsSwitch = { 0x7f030245, 0x7f03024b };
    public static final int[] attrsSwipe = {
        0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300a1,
        0x7f0300c3, 0x7f0300fd, 0x7f03016c, 0x7f030188, 0x7f0301ad,
        0x7f030270, 0x7f030271, 0x7f030284, 0x7f030285, 0x7f0302b9,
        0x7f0302c1, 0x7f03033f
    };
    public static final int[] attrsStyle = {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f030262
    };
    public static final int[] attrsText = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
        0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
        0x010103ac, 0x01010585, 0x7f03015e, 0x7f030166, 0x7f0302e5,
        0x7f030301
    };
    /**
     * 30 entries. Indices 5 to 10 hold the same IDs that attrsPrimary keeps at indices 3 to 8.
     */
    public static final int[] attrsTheme = {
        0x010100af, 0x01010140, 0x7f030073, 0x7f0300a9, 0x7f0300aa,
        0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0,
        0x7f0300d1, 0x7f030202, 0x7f030203, 0x7f03021a, 0x7f030222,
        0x7f030236, 0x7f030237, 0x7f030262, 0x7f0302ba, 0x7f0302bb,
        0x7f0302bc, 0x7f030314, 0x7f030316, 0x7f030317, 0x7f030318,
        0x7f030319, 0x7f03031a, 0x7f03031b, 0x7f03031c, 0x7f03031d
    };
    public static final int[] attrsToolbar = {
        0x01010000, 0x010100da, 0x7f030247, 0x7f03024a, 0x7f030303
    };
    public static final int[] attrsView = {
        0x010100d4, 0x7f030047, 0x7f030048
    };
    /**
     * Three framework IDs, at indices 0 to 2.
     */
    public static final int[] attrsDialog = {
        0x010100d0, 0x010100f2, 0x010100f3
    };
}
