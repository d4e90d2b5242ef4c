package com.tencent.life.msp.util;

import com.tencent.life.msp.R;

/**
 * App-wide values: the installed version, read by WelifeApplication at start.
 */
public class WelifeConstants {

	/**
	 * Not final. It holds 0 until it is filled in at start, and anything that reads it earlier
	 * gets 0.
	 */
	public static int APP_VERSION_CODE;

	/**
	 * Starts non-null, so it can be concatenated or shown even before start-up fills it in.
	 */
	public static String APP_VERSION_STRING = "";

	/**
	 * Text codes of the smileys, one per drawable in SMILEY_LIST at the same index: "[:" plus two
	 * letters plus "]". The first letter is the page of the emoji panel (a to d, 26 a page), the
	 * second the place on it, so PHIZ_CODE[27] is "[:bb]". No code is the end of another, since
	 * each starts with '[' and has no other.
	 */
	public static final String[] PHIZ_CODE = {
			"[:aa]", "[:ab]", "[:ac]", "[:ad]", "[:ae]", "[:af]", "[:ag]",
			"[:ah]", "[:ai]", "[:aj]", "[:ak]", "[:al]", "[:am]", "[:an]",
			"[:ao]", "[:ap]", "[:aq]", "[:ar]", "[:as]", "[:at]", "[:au]",
			"[:av]", "[:aw]", "[:ax]", "[:ay]", "[:az]",
			"[:ba]", "[:bb]", "[:bc]", "[:bd]", "[:be]", "[:bf]", "[:bg]",
			"[:bh]", "[:bi]", "[:bj]", "[:bk]", "[:bl]", "[:bm]", "[:bn]",
			"[:bo]", "[:bp]", "[:bq]", "[:br]", "[:bs]", "[:bt]", "[:bu]",
			"[:bv]", "[:bw]", "[:bx]", "[:by]", "[:bz]",
			"[:ca]", "[:cb]", "[:cc]", "[:cd]", "[:ce]", "[:cf]", "[:cg]",
			"[:ch]", "[:ci]", "[:cj]", "[:ck]", "[:cl]", "[:cm]", "[:cn]",
			"[:co]", "[:cp]", "[:cq]", "[:cr]", "[:cs]", "[:ct]", "[:cu]",
			"[:cv]", "[:cw]", "[:cx]", "[:cy]", "[:cz]",
			"[:da]", "[:db]", "[:dc]", "[:dd]", "[:de]", "[:df]", "[:dg]",
			"[:dh]", "[:di]", "[:dj]", "[:dk]", "[:dl]", "[:dm]", "[:dn]",
			"[:do]", "[:dp]", "[:dq]", "[:dr]", "[:ds]", "[:dt]", "[:du]",
			"[:dv]", "[:dw]", "[:dx]", "[:dy]", "[:dz]"
	};

	/**
	 * Unicode emoji shown after the smileys in the panel, one per drawable in EMOJI_LIST at the
	 * same index. Each is a single code point outside the BMP, so two chars of a Java string.
	 */
	public static final String[] COM_UNI = {
			"\uD83D\uDE00", // U+1F600
			"\uD83D\uDE01", // U+1F601
			"\uD83D\uDE02", // U+1F602
			"\uD83D\uDE03", // U+1F603
			"\uD83D\uDE09", // U+1F609
			"\uD83D\uDE0A", // U+1F60A
			"\uD83D\uDE0D", // U+1F60D
			"\uD83D\uDE0E", // U+1F60E
			"\uD83D\uDE0F", // U+1F60F
			"\uD83D\uDE12", // U+1F612
			"\uD83D\uDE14", // U+1F614
			"\uD83D\uDE18", // U+1F618
			"\uD83D\uDE1C", // U+1F61C
			"\uD83D\uDE20", // U+1F620
			"\uD83D\uDE22", // U+1F622
			"\uD83D\uDE2D", // U+1F62D
			"\uD83D\uDC4D", // U+1F44D
			"\uD83D\uDC4F", // U+1F44F
			"\uD83D\uDE4F", // U+1F64F
			"\uD83C\uDF39", // U+1F339
			"\uD83C\uDF89" // U+1F389
	};

	/**
	 * Drawables of PHIZ_CODE by index: smiley_0 to smiley_103 (smiley_104 is left out).
	 */
	public static final int[] SMILEY_LIST = {
			R.drawable.smiley_0, R.drawable.smiley_1, R.drawable.smiley_2, R.drawable.smiley_3,
			R.drawable.smiley_4, R.drawable.smiley_5, R.drawable.smiley_6, R.drawable.smiley_7,
			R.drawable.smiley_8, R.drawable.smiley_9, R.drawable.smiley_10, R.drawable.smiley_11,
			R.drawable.smiley_12, R.drawable.smiley_13, R.drawable.smiley_14, R.drawable.smiley_15,
			R.drawable.smiley_16, R.drawable.smiley_17, R.drawable.smiley_18, R.drawable.smiley_19,
			R.drawable.smiley_20, R.drawable.smiley_21, R.drawable.smiley_22, R.drawable.smiley_23,
			R.drawable.smiley_24, R.drawable.smiley_25, R.drawable.smiley_26, R.drawable.smiley_27,
			R.drawable.smiley_28, R.drawable.smiley_29, R.drawable.smiley_30, R.drawable.smiley_31,
			R.drawable.smiley_32, R.drawable.smiley_33, R.drawable.smiley_34, R.drawable.smiley_35,
			R.drawable.smiley_36, R.drawable.smiley_37, R.drawable.smiley_38, R.drawable.smiley_39,
			R.drawable.smiley_40, R.drawable.smiley_41, R.drawable.smiley_42, R.drawable.smiley_43,
			R.drawable.smiley_44, R.drawable.smiley_45, R.drawable.smiley_46, R.drawable.smiley_47,
			R.drawable.smiley_48, R.drawable.smiley_49, R.drawable.smiley_50, R.drawable.smiley_51,
			R.drawable.smiley_52, R.drawable.smiley_53, R.drawable.smiley_54, R.drawable.smiley_55,
			R.drawable.smiley_56, R.drawable.smiley_57, R.drawable.smiley_58, R.drawable.smiley_59,
			R.drawable.smiley_60, R.drawable.smiley_61, R.drawable.smiley_62, R.drawable.smiley_63,
			R.drawable.smiley_64, R.drawable.smiley_65, R.drawable.smiley_66, R.drawable.smiley_67,
			R.drawable.smiley_68, R.drawable.smiley_69, R.drawable.smiley_70, R.drawable.smiley_71,
			R.drawable.smiley_72, R.drawable.smiley_73, R.drawable.smiley_74, R.drawable.smiley_75,
			R.drawable.smiley_76, R.drawable.smiley_77, R.drawable.smiley_78, R.drawable.smiley_79,
			R.drawable.smiley_80, R.drawable.smiley_81, R.drawable.smiley_82, R.drawable.smiley_83,
			R.drawable.smiley_84, R.drawable.smiley_85, R.drawable.smiley_86, R.drawable.smiley_87,
			R.drawable.smiley_88, R.drawable.smiley_89, R.drawable.smiley_90, R.drawable.smiley_91,
			R.drawable.smiley_92, R.drawable.smiley_93, R.drawable.smiley_94, R.drawable.smiley_95,
			R.drawable.smiley_96, R.drawable.smiley_97, R.drawable.smiley_98, R.drawable.smiley_99,
			R.drawable.smiley_100, R.drawable.smiley_101, R.drawable.smiley_102, R.drawable.smiley_103
	};

	/**
	 * Drawables of COM_UNI by index: emoji_1 to emoji_21.
	 */
	public static final int[] EMOJI_LIST = {
			R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4,
			R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8,
			R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12,
			R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15, R.drawable.emoji_16,
			R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20,
			R.drawable.emoji_21
	};
}
