package app.resources;

import com.garvenor.dornet.R;

/**
 * Drawable ids named after their own values in hex. For example, drawable7f08014c holds
 * 2131231052, which is 0x7F080000 (2131230720) plus 0x14C (332). Every entry shares the 0x7F08
 * prefix, and a new field should keep its name and value matching in the same way. The fields are
 * public, static and not final, so any code can reassign them at runtime, javac does not inline
 * them, and they cannot be used as switch case labels.
 */
public abstract class DrawableIds {
    public static int drawable7f08014c = 2131231052;
    public static int drawable7f08020e = 2131231246;
    public static int drawable7f080150 = 2131231056;
    public static int drawable7f080211 = 2131231249;
    public static int drawable7f080151 = 2131231057;
    public static int drawable7f080212 = 2131231250;
    public static int drawable7f080153 = 2131231059;
    public static int drawable7f080216 = 2131231254;
    public static int drawable7f080159 = 2131231065;
    public static int drawable7f08021d = 2131231261;
    public static int drawable7f08015a = 2131231066;
    public static int drawable7f08021f = 2131231263;
    public static int drawable7f08015b = 2131231067;
    public static int drawable7f080221 = 2131231265;
    public static int drawable7f080163 = 2131231075;
    public static int drawable7f080223 = 2131231267;
    public static int drawable7f080176 = 2131231094;
    public static int drawable7f080225 = 2131231269;
    public static int drawable7f08017b = 2131231099;
    public static int drawable7f080226 = 2131231270;
    public static int drawable7f08017c = 2131231100;
    public static int drawable7f080228 = 2131231272;
    public static int drawable7f08017d = 2131231101;
    public static int drawable7f080229 = 2131231273;
    public static int drawable7f080183 = 2131231107;
    public static int drawable7f08022f = 2131231279;
    public static int drawable7f080184 = 2131231108;
    public static int drawable7f080230 = 2131231280;
    public static int drawable7f080187 = 2131231111;
    public static int drawable7f080231 = 2131231281;
    public static int drawable7f080189 = 2131231113;
    public static int drawable7f080232 = 2131231282;
    public static int drawable7f080192 = 2131231122;
    public static int drawable7f080233 = 2131231283;
    public static int drawable7f080194 = 2131231124;
    public static int drawable7f080234 = 2131231284;
    public static int drawable7f080195 = 2131231125;
    public static int drawable7f080235 = 2131231285;
    public static int drawable7f08019c = 2131231132;
    public static int drawable7f080236 = 2131231286;
    public static int drawable7f0801b2 = 2131231154;
    public static int drawable7f080237 = 2131231287;
    public static int drawable7f0801b3 = 2131231155;
    public static int drawable7f080238 = 2131231288;
    public static int drawable7f0801b5 = 2131231157;
    public static int drawable7f080239 = 2131231289;
    public static int drawable7f0801b6 = 2131231158;
    public static int drawable7f08023a = 2131231290;
    public static int drawable7f0801ba = 2131231162;
    public static int drawable7f08023b = 2131231291;
    public static int drawable7f0801bc = 2131231164;
    public static int drawable7f08023c = 2131231292;
    /**
     * Declaration order is not numeric. This entry, 0x7F080091 = 2131230865, is the lowest value
     * in the list, yet it appears midway. Code reads the fields by name, so their order has no
     * effect.
     */
    public static int drawable7f080091 = 2131230865;
    public static int drawable7f0801be = 2131231166;
    public static int drawable7f08023d = 2131231293;
    public static int drawable7f08009b = 2131230875;
    public static int drawable7f0801c2 = 2131231170;
    public static int drawable7f08023e = 2131231294;
    public static int drawable7f08009c = 2131230876;
    public static int drawable7f0801c8 = 2131231176;
    public static int drawable7f08023f = 2131231295;
    public static int drawable7f0800e2 = 2131230946;
    public static int drawable7f0801ca = 2131231178;
    public static int drawable7f080240 = 2131231296;
    public static int drawable7f0800fd = 2131230973;
    public static int drawable7f0801d8 = 2131231192;
    public static int drawable7f080241 = 2131231297;
    public static int drawable7f0800fe = 2131230974;
    public static int drawable7f0801db = 2131231195;
    public static int drawable7f080242 = 2131231298;
    public static int drawable7f0800ff = 2131230975;
    public static int drawable7f0801de = 2131231198;
    public static int drawable7f080243 = 2131231299;
    public static int drawable7f080100 = 2131230976;
    public static int drawable7f0801df = 2131231199;
    public static int drawable7f080244 = 2131231300;
    public static int drawable7f080103 = 2131230979;
    public static int drawable7f0801e2 = 2131231202;
    public static int drawable7f080245 = 2131231301;
    public static int drawable7f08010a = 2131230986;
    public static int drawable7f0801e7 = 2131231207;
    public static int drawable7f080246 = 2131231302;
    public static int drawable7f08010f = 2131230991;
    public static int drawable7f0801e8 = 2131231208;
    public static int drawable7f080247 = 2131231303;
    public static int drawable7f080115 = 2131230997;
    public static int drawable7f0801e9 = 2131231209;
    public static int drawable7f080248 = 2131231304;
    public static int drawable7f080116 = 2131230998;
    public static int drawable7f0801ec = 2131231212;
    /**
     * Values above 0x7F0802xx, such as 0x7F0802EA = 2131231466, follow the same naming rule.
     */
    public static int drawable7f0802ea = 2131231466;
    public static int drawable7f080117 = 2131230999;
    public static int drawable7f0801ed = 2131231213;
    public static int drawable7f0802ef = 2131231471;
    public static int drawable7f080118 = 2131231000;
    public static int drawable7f0801ee = 2131231214;
    public static int drawable7f0802f1 = 2131231473;
    public static int drawable7f080119 = 2131231001;
    public static int drawable7f0801ef = 2131231215;
    public static int drawable7f0802f5 = 2131231477;
    public static int drawable7f080124 = 2131231012;
    public static int drawable7f0801f0 = 2131231216;
    public static int drawable7f080308 = 2131231496;
    public static int drawable7f080127 = 2131231015;
    public static int drawable7f0801f1 = 2131231217;
    public static int drawable7f080309 = 2131231497;
    public static int drawable7f08012d = 2131231021;
    public static int drawable7f0801f5 = 2131231221;
    public static int drawable7f08012e = 2131231022;
    public static int drawable7f0801f7 = 2131231223;
    public static int drawable7f08012f = 2131231023;
    public static int drawable7f0801fe = 2131231230;
    public static int drawable7f080130 = 2131231024;
    public static int drawable7f080200 = 2131231232;
    public static int drawable7f080131 = 2131231025;
    public static int drawable7f080203 = 2131231235;
    public static int drawable7f080132 = 2131231026;
    public static int drawable7f080206 = 2131231238;
    public static int drawable7f080136 = 2131231030;
    public static int drawable7f080207 = 2131231239;
    public static int drawable7f080149 = 2131231049;
    public static int drawable7f080209 = 2131231241;
    public static int navigationIcon = R.drawable.navigationIcon;
    public static int dialogBackground = R.drawable.dialogBackground;
    public static int drawableUpperE = R.drawable.drawableUpperE;
    public static int drawableUpperF = R.drawable.drawableUpperF;
    public static int drawableUpperG = R.drawable.drawableUpperG;
    public static int ic_category_shower = R.drawable.ic_category_shower;
    public static int ic_category_laundry = R.drawable.ic_category_laundry;
    public static int ic_category_m = R.drawable.ic_category_m;
    public static int ic_category_p = R.drawable.ic_category_p;
    public static int ic_category_r = R.drawable.ic_category_r;
    public static int ic_category_s = R.drawable.ic_category_s;
    public static int ic_category_t = R.drawable.ic_category_t;
    public static int ic_category_w = R.drawable.ic_category_w;
    public static int ic_category_ti = R.drawable.ic_category_ti;
    public static int ic_category_cafe = R.drawable.ic_category_cafe;
    public static int ic_category_store = R.drawable.ic_category_store;
    public static int ic_category_default = R.drawable.ic_category_default;
}
