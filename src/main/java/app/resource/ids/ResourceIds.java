/*
 * Holds two kinds of shared lookup data as public static fields: 413 scalar ints and 71 int
 * arrays, with no methods and no behaviour of its own. Every value comes from its declaration and
 * is filled in when the class is first initialized, in the order the fields are written. Each
 * array is in strictly ascending order. Its values fall in two bands, those near 16.8 million
 * always ahead of those near 2.13 billion, so no value repeats inside one array, while many values
 * recur across arrays. No field is final, so any code that can see the class can reassign a
 * scalar, swap an array or overwrite an element, and every other reader then sees that change.
 */
package app.resource.ids;

/**
 * Declared abstract, so the class itself cannot be created with new. Every member is static, so
 * code reads them through the class name, and a subclass would share this one copy of each field
 * rather than get its own.
 */
public abstract class ResourceIds {
	/**
	 * None of the scalars is final, so none is a compile-time constant: each read fetches the
	 * field's current value at run time, and an assignment anywhere changes what every later
	 * reader gets. Values repeat across fields (1, 2 and 3 are each held by many scalars), so a
	 * value cannot be mapped back to a single field name.
	 */
	public static int ATTR_1 = 10;
	public static int ATTR_2 = 15;
	public static int ATTR_3 = 1;
	public static int ATTR_4 = 2;
	public static int ATTR_5 = 6;
	public static int ATTR_6 = 14;
	public static int ATTR_7 = 36;
	public static int ATTR_8 = 11;
	public static int ATTR_9 = 16;
	/**
	 * No initializer, so this holds the int default of 0 until something assigns it; the same goes
	 * for every scalar written without a value, such as ATTR_20, ATTR_35 and ATTR_43.
	 */
	public static int ATTR_10;
	public static int ATTR_11 = 2;
	public static int ATTR_12 = 3;
	public static int ATTR_13 = 7;
	/**
	 * Holds 15, equal to ATTR_2, but the two are separate fields, so assigning one leaves the
	 * other unchanged.
	 */
	public static int ATTR_14 = 15;
	/**
	 * ATTR_7, ATTR_15, ATTR_23 and ATTR_31 hold 36, 37, 38 and 39, a run that keeps climbing by
	 * one through later fields such as ATTR_116 at 50. Smaller values sit between them, so the
	 * scalars as a whole follow no numeric order.
	 */
	public static int ATTR_15 = 37;
	public static int ATTR_16 = 12;
	public static int ATTR_17 = 17;
	public static int ATTR_18 = 1;
	public static int ATTR_19 = 4;
	public static int ATTR_20;
	public static int ATTR_21 = 8;
	public static int ATTR_22 = 16;
	public static int ATTR_23 = 38;
	public static int ATTR_24 = 13;
	public static int ATTR_25 = 18;
	public static int ATTR_26 = 2;
	public static int ATTR_27 = 5;
	public static int ATTR_28 = 1;
	public static int ATTR_29 = 9;
	public static int ATTR_30 = 17;
	public static int ATTR_31 = 39;
	public static int ATTR_32 = 14;
	public static int ATTR_33 = 19;
	public static int ATTR_34 = 3;
	public static int ATTR_35;
	public static int ATTR_36 = 2;
	public static int ATTR_37 = 18;
	public static int ATTR_38 = 40;
	public static int ATTR_39 = 15;
	public static int ATTR_40 = 20;
	public static int ATTR_41 = 4;
	public static int ATTR_42 = 1;
	public static int ATTR_43;
	public static int ATTR_44 = 3;
	public static int ATTR_45;
	public static int ATTR_46 = 19;
	public static int ATTR_47 = 41;
	public static int ATTR_48 = 16;
	public static int ATTR_49 = 21;
	public static int ATTR_50 = 5;
	public static int ATTR_51 = 2;
	public static int ATTR_52 = 2;
	public static int ATTR_53 = 1;
	public static int ATTR_54 = 20;
	public static int ATTR_55 = 42;
	public static int ATTR_56 = 17;
	public static int ATTR_57 = 22;
	public static int ATTR_58 = 6;
	public static int ATTR_59 = 3;
	public static int ATTR_60 = 4;
	public static int ATTR_61;
	public static int ATTR_62 = 2;
	public static int ATTR_63 = 21;
	public static int ATTR_64 = 43;
	public static int ATTR_65 = 18;
	public static int ATTR_66 = 24;
	public static int ATTR_67 = 4;
	public static int ATTR_68 = 7;
	public static int ATTR_69 = 1;
	public static int ATTR_70 = 3;
	public static int ATTR_71 = 22;
	public static int ATTR_72 = 44;
	public static int ATTR_73 = 19;
	public static int ATTR_74;
	public static int ATTR_75 = 4;
	public static int ATTR_76 = 23;
	public static int ATTR_77 = 45;
	public static int ATTR_78 = 20;
	public static int ATTR_79;
	public static int ATTR_80 = 1;
	public static int ATTR_81 = 1;
	public static int ATTR_82;
	public static int ATTR_83 = 5;
	public static int ATTR_84 = 24;
	public static int ATTR_85 = 46;
	public static int ATTR_86 = 21;
	public static int ATTR_87 = 2;
	public static int ATTR_88;
	public static int ATTR_89 = 2;
	public static int ATTR_90 = 1;
	public static int ATTR_91 = 6;
	public static int ATTR_92 = 25;
	public static int ATTR_93 = 47;
	public static int ATTR_94 = 22;
	public static int ATTR_95;
	public static int ATTR_96 = 3;
	public static int ATTR_97 = 1;
	public static int ATTR_98 = 3;
	public static int ATTR_99 = 9;
	public static int ATTR_100 = 26;
	public static int ATTR_101 = 48;
	public static int ATTR_102 = 23;
	public static int ATTR_103 = 1;
	public static int ATTR_104 = 4;
	public static int ATTR_105 = 2;
	public static int ATTR_106 = 4;
	public static int ATTR_107;
	public static int ATTR_108 = 10;
	public static int ATTR_109 = 49;
	public static int ATTR_110 = 24;
	public static int ATTR_111 = 3;
	public static int ATTR_112 = 3;
	public static int ATTR_113 = 5;
	public static int ATTR_114 = 1;
	public static int ATTR_115;
	public static int ATTR_116 = 50;
	public static int ATTR_117 = 25;
	public static int ATTR_118 = 4;
	public static int ATTR_119;
	public static int ATTR_120 = 4;
	public static int ATTR_121 = 7;
	public static int ATTR_122 = 2;
	public static int ATTR_123 = 51;
	public static int ATTR_124 = 26;
	public static int ATTR_125 = 5;
	public static int ATTR_126 = 1;
	public static int ATTR_127 = 8;
	public static int ATTR_128 = 3;
	public static int ATTR_129;
	public static int ATTR_130 = 52;
	public static int ATTR_131 = 27;
	public static int ATTR_132 = 6;
	public static int ATTR_133 = 9;
	public static int ATTR_134;
	public static int ATTR_135 = 4;
	public static int ATTR_136 = 1;
	public static int ATTR_137 = 53;
	public static int ATTR_138 = 7;
	public static int ATTR_139;
	public static int ATTR_140;
	public static int ATTR_141 = 10;
	public static int ATTR_142 = 1;
	public static int ATTR_143 = 5;
	public static int ATTR_144 = 2;
	public static int ATTR_145 = 54;
	public static int ATTR_146 = 1;
	public static int ATTR_147 = 8;
	public static int ATTR_148 = 1;
	public static int ATTR_149 = 1;
	public static int ATTR_150 = 2;
	public static int ATTR_151 = 6;
	public static int ATTR_152 = 3;
	public static int ATTR_153 = 55;
	public static int ATTR_154 = 2;
	public static int ATTR_155 = 9;
	public static int ATTR_156 = 2;
	public static int ATTR_157 = 2;
	public static int ATTR_158;
	public static int ATTR_159 = 3;
	public static int ATTR_160 = 4;
	public static int ATTR_161 = 56;
	public static int ATTR_162 = 3;
	public static int ATTR_163 = 10;
	public static int ATTR_164 = 3;
	public static int ATTR_165 = 1;
	public static int ATTR_166 = 4;
	public static int ATTR_167 = 5;
	public static int ATTR_168 = 57;
	public static int ATTR_169 = 4;
	public static int ATTR_170 = 11;
	public static int ATTR_171 = 4;
	public static int ATTR_172 = 2;
	public static int ATTR_173 = 6;
	public static int ATTR_174 = 58;
	public static int ATTR_175 = 5;
	public static int ATTR_176 = 12;
	public static int ATTR_177 = 5;
	public static int ATTR_178 = 3;
	public static int ATTR_179;
	public static int ATTR_180;
	public static int ATTR_181 = 7;
	public static int ATTR_182 = 59;
	public static int ATTR_183 = 6;
	public static int ATTR_184 = 13;
	public static int ATTR_185 = 6;
	public static int ATTR_186 = 4;
	public static int ATTR_187 = 1;
	public static int ATTR_188 = 1;
	public static int ATTR_189 = 8;
	public static int ATTR_190 = 60;
	public static int ATTR_191 = 7;
	public static int ATTR_192 = 14;
	public static int ATTR_193 = 5;
	public static int ATTR_194 = 2;
	public static int ATTR_195 = 2;
	public static int ATTR_196 = 9;
	public static int ATTR_197 = 61;
	public static int ATTR_198 = 8;
	public static int ATTR_199 = 15;
	public static int ATTR_200;
	public static int ATTR_201;
	public static int ATTR_202 = 6;
	public static int ATTR_203 = 3;
	public static int ATTR_204 = 10;
	public static int ATTR_205 = 62;
	public static int ATTR_206;
	public static int ATTR_207 = 9;
	public static int ATTR_208 = 16;
	public static int ATTR_209 = 1;
	public static int ATTR_210 = 1;
	public static int ATTR_211 = 7;
	public static int ATTR_212 = 4;
	public static int ATTR_213 = 11;
	public static int ATTR_214 = 65;
	public static int ATTR_215 = 1;
	public static int ATTR_216 = 10;
	public static int ATTR_217 = 17;
	public static int ATTR_218 = 2;
	public static int ATTR_219 = 8;
	public static int ATTR_220;
	public static int ATTR_221 = 5;
	public static int ATTR_222 = 12;
	public static int ATTR_223 = 66;
	public static int ATTR_224 = 2;
	public static int ATTR_225 = 11;
	public static int ATTR_226 = 18;
	public static int ATTR_227;
	public static int ATTR_228 = 3;
	public static int ATTR_229 = 9;
	public static int ATTR_230 = 1;
	public static int ATTR_231 = 6;
	public static int ATTR_232 = 13;
	public static int ATTR_233 = 67;
	public static int ATTR_234 = 3;
	public static int ATTR_235 = 12;
	public static int ATTR_236 = 19;
	public static int ATTR_237 = 1;
	public static int ATTR_238 = 4;
	public static int ATTR_239 = 2;
	public static int ATTR_240 = 7;
	public static int ATTR_241 = 14;
	public static int ATTR_242 = 68;
	public static int ATTR_243 = 4;
	public static int ATTR_244 = 13;
	public static int ATTR_245 = 20;
	public static int ATTR_246 = 2;
	public static int ATTR_247 = 5;
	public static int ATTR_248;
	public static int ATTR_249 = 3;
	public static int ATTR_250 = 8;
	public static int ATTR_251 = 15;
	public static int ATTR_252 = 69;
	public static int ATTR_253 = 5;
	public static int ATTR_254 = 14;
	public static int ATTR_255 = 21;
	public static int ATTR_256 = 3;
	public static int ATTR_257 = 6;
	public static int ATTR_258 = 1;
	public static int ATTR_259 = 4;
	public static int ATTR_260 = 9;
	public static int ATTR_261 = 16;
	public static int ATTR_262 = 70;
	public static int ATTR_263 = 6;
	public static int ATTR_264 = 15;
	public static int ATTR_265 = 22;
	public static int ATTR_266 = 4;
	public static int ATTR_267 = 7;
	public static int ATTR_268 = 2;
	public static int ATTR_269 = 17;
	public static int ATTR_270 = 71;
	public static int ATTR_271 = 7;
	public static int ATTR_272 = 23;
	public static int ATTR_273 = 5;
	public static int ATTR_274 = 8;
	public static int ATTR_275 = 3;
	public static int ATTR_276;
	public static int ATTR_277 = 18;
	public static int ATTR_278 = 72;
	public static int ATTR_279 = 8;
	public static int ATTR_280 = 24;
	public static int ATTR_281 = 6;
	public static int ATTR_282 = 9;
	public static int ATTR_283 = 4;
	public static int ATTR_284 = 19;
	public static int ATTR_285 = 73;
	public static int ATTR_286 = 25;
	public static int ATTR_287 = 7;
	public static int ATTR_288 = 10;
	public static int ATTR_289 = 5;
	public static int ATTR_290 = 20;
	/**
	 * 74 is the largest scalar value, and the smallest is the default 0 of the scalars left
	 * without an initializer. Only STYLEABLE_69, with 75 entries, has an index as high as 74. Any
	 * scalar used as an index must stay below the length of the array it is applied to: 74 on the
	 * 9-entry STYLEABLE_1 would throw ArrayIndexOutOfBoundsException.
	 */
	public static int ATTR_291 = 74;
	public static int ATTR_292;
	public static int ATTR_293 = 26;
	public static int ATTR_294 = 8;
	public static int ATTR_295 = 11;
	public static int ATTR_296 = 6;
	public static int ATTR_297 = 21;
	public static int ATTR_298;
	public static int ATTR_299 = 1;
	public static int ATTR_300 = 27;
	public static int ATTR_301 = 9;
	public static int ATTR_302 = 12;
	public static int ATTR_303 = 7;
	public static int ATTR_304;
	public static int ATTR_305;
	public static int ATTR_306 = 22;
	public static int ATTR_307;
	public static int ATTR_308 = 1;
	public static int ATTR_309 = 2;
	public static int ATTR_310 = 28;
	public static int ATTR_311 = 10;
	public static int ATTR_312 = 13;
	public static int ATTR_313 = 11;
	public static int ATTR_314 = 1;
	public static int ATTR_315 = 23;
	public static int ATTR_316 = 1;
	public static int ATTR_317 = 2;
	public static int ATTR_318 = 3;
	public static int ATTR_319 = 29;
	public static int ATTR_320 = 11;
	public static int ATTR_321 = 14;
	public static int ATTR_322 = 12;
	public static int ATTR_323 = 2;
	public static int ATTR_324 = 24;
	public static int ATTR_325 = 2;
	public static int ATTR_326 = 4;
	public static int ATTR_327 = 30;
	public static int ATTR_328 = 12;
	public static int ATTR_329 = 15;
	public static int ATTR_330 = 3;
	public static int ATTR_331 = 25;
	public static int ATTR_332;
	public static int ATTR_333 = 5;
	public static int ATTR_334 = 31;
	public static int ATTR_335 = 15;
	public static int ATTR_336 = 16;
	public static int ATTR_337;
	public static int ATTR_338;
	public static int ATTR_339 = 4;
	public static int ATTR_340 = 26;
	public static int ATTR_341 = 1;
	public static int ATTR_342 = 6;
	public static int ATTR_343 = 32;
	public static int ATTR_344 = 16;
	public static int ATTR_345 = 17;
	public static int ATTR_346 = 1;
	public static int ATTR_347 = 5;
	public static int ATTR_348 = 27;
	public static int ATTR_349 = 2;
	public static int ATTR_350 = 7;
	public static int ATTR_351 = 33;
	public static int ATTR_352 = 18;
	public static int ATTR_353 = 2;
	public static int ATTR_354 = 6;
	public static int ATTR_355 = 28;
	public static int ATTR_356 = 3;
	public static int ATTR_357 = 8;
	public static int ATTR_358 = 34;
	public static int ATTR_359;
	public static int ATTR_360 = 19;
	public static int ATTR_361 = 3;
	public static int ATTR_362 = 7;
	public static int ATTR_363 = 29;
	public static int ATTR_364 = 4;
	public static int ATTR_365 = 9;
	public static int ATTR_366 = 35;
	public static int ATTR_367 = 21;
	public static int ATTR_368 = 4;
	public static int ATTR_369;
	public static int ATTR_370 = 8;
	public static int ATTR_371 = 30;
	public static int ATTR_372 = 5;
	public static int ATTR_373 = 10;
	public static int ATTR_374 = 36;
	public static int ATTR_375 = 22;
	public static int ATTR_376 = 6;
	public static int ATTR_377 = 1;
	public static int ATTR_378 = 9;
	public static int ATTR_379 = 31;
	public static int ATTR_380 = 6;
	public static int ATTR_381 = 11;
	public static int ATTR_382 = 37;
	public static int ATTR_383;
	public static int ATTR_384 = 23;
	public static int ATTR_385 = 7;
	public static int ATTR_386 = 2;
	public static int ATTR_387 = 10;
	public static int ATTR_388 = 32;
	public static int ATTR_389 = 7;
	public static int ATTR_390 = 12;
	public static int ATTR_391 = 39;
	public static int ATTR_392 = 1;
	public static int ATTR_393 = 8;
	public static int ATTR_394 = 3;
	public static int ATTR_395 = 11;
	public static int ATTR_396 = 33;
	public static int ATTR_397 = 8;
	public static int ATTR_398 = 13;
	public static int ATTR_399 = 40;
	public static int ATTR_400;
	public static int ATTR_401 = 9;
	public static int ATTR_402 = 4;
	public static int ATTR_403 = 12;
	public static int ATTR_404 = 34;
	public static int ATTR_405 = 9;
	public static int ATTR_406 = 14;
	public static int ATTR_407 = 41;
	public static int ATTR_408;
	public static int ATTR_409 = 1;
	public static int ATTR_410 = 10;
	public static int ATTR_411 = 5;
	public static int ATTR_412 = 13;
	/**
	 * Last scalar. None of the arrays below refers to a scalar, so their contents do not depend on
	 * where they sit relative to these fields in initialization order.
	 */
	public static int ATTR_413 = 35;
	/**
	 * Nine entries: three lower-band values, then six upper-band values. Its 2130969061 also
	 * appears in STYLEABLE_6, STYLEABLE_18, STYLEABLE_20, STYLEABLE_31, STYLEABLE_49,
	 * STYLEABLE_51, STYLEABLE_56 and STYLEABLE_63, at a different index in most of them. Every
	 * array here is strictly ascending, so a value's position can be found by binary search, and
	 * an entry added out of order would break that.
	 */
	public static int[] STYLEABLE_1 = new int[] {
		16842964,
		16843919,
		16844096,
		2130969061,
		2130969092,
		2130969448,
		2130969449,
		2130969450,
		2130969849
	};
	public static int[] STYLEABLE_2 = new int[] {
		2130969840,
		2130969841,
		2130969845,
		2130969846
	};
	public static int[] STYLEABLE_3 = new int[] {
		2130969443,
		2130969444,
		2130969445
	};
	/**
	 * Twenty-eight entries, all in the upper band. Indices 2 to 18 hold a near-unbroken run from
	 * 2130968673 to 2130968690 that skips 2130968679, so index 7 holds 2130968678 and index 8
	 * holds 2130968680.
	 */
	public static int[] STYLEABLE_4 = new int[] {
		2130968644,
		2130968661,
		2130968673,
		2130968674,
		2130968675,
		2130968676,
		2130968677,
		2130968678,
		2130968680,
		2130968681,
		2130968682,
		2130968683,
		2130968684,
		2130968685,
		2130968686,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130969271,
		2130969272,
		2130969357,
		2130969547,
		2130969552,
		2130969641,
		2130969643,
		2130970101,
		2130970102
	};
	/**
	 * Sixteen entries with a single lower-band value at index 0, so the upper-band values occupy
	 * indices 1 to 15.
	 */
	public static int[] STYLEABLE_5 = new int[] {
		16843065,
		2130969254,
		2130969296,
		2130969299,
		2130969304,
		2130969566,
		2130969784,
		2130969786,
		2130970053,
		2130970056,
		2130970073,
		2130970111,
		2130970117,
		2130970119,
		2130970120,
		2130970121
	};
	public static int[] STYLEABLE_6 = new int[] {
		2130968619,
		2130968669,
		2130969061,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969259,
		2130969558,
		2130969633,
		2130969659,
		2130969661,
		2130969662,
		2130969732
	};
	public static int[] STYLEABLE_7 = new int[] {
		16843072,
		2130968919,
		2130969319,
		2130969760,
		2130969771
	};
	/**
	 * Twenty-five entries. The first three are lower-band values; index 3 holds 2130968669,
	 * followed by the run 2130968697 to 2130968707, which omits 2130968703. STYLEABLE_17 and
	 * STYLEABLE_60 draw most of their values from this array.
	 */
	public static int[] STYLEABLE_8 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968669,
		2130968697,
		2130968698,
		2130968699,
		2130968700,
		2130968701,
		2130968702,
		2130968704,
		2130968705,
		2130968706,
		2130968707,
		2130969230,
		2130969481,
		2130969482,
		2130969483,
		2130969659,
		2130969661,
		2130969662,
		2130969666,
		2130969760,
		2130969771,
		2130969783
	};
	/**
	 * Eleven consecutive values, so index i holds 2130968764 + i: index 0 is 2130968764 and index
	 * 10 is 2130968774.
	 */
	public static int[] STYLEABLE_9 = new int[] {
		2130968764,
		2130968765,
		2130968766,
		2130968767,
		2130968768,
		2130968769,
		2130968770,
		2130968771,
		2130968772,
		2130968773,
		2130968774
	};
	/**
	 * Forty-two entries, second only to STYLEABLE_69. Indices 0 to 6 are lower-band values and the
	 * upper band starts at index 7. The recurring pair 2130969760 and 2130969771 sits at indices
	 * 37 and 38.
	 */
	public static int[] STYLEABLE_10 = new int[] {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968784,
		2130968785,
		2130968789,
		2130968790,
		2130968793,
		2130968794,
		2130968795,
		2130968797,
		2130968798,
		2130968799,
		2130968800,
		2130968801,
		2130968802,
		2130968803,
		2130968808,
		2130968809,
		2130968810,
		2130968812,
		2130968829,
		2130968830,
		2130968831,
		2130968832,
		2130968833,
		2130968834,
		2130968835,
		2130969078,
		2130969256,
		2130969275,
		2130969280,
		2130969735,
		2130969760,
		2130969771,
		2130969792,
		2130969972,
		2130969987
	};
	public static int[] STYLEABLE_11 = new int[] {
		2130968783,
		2130968804,
		2130968805,
		2130968806,
		2130969757,
		2130969804,
		2130969805
	};
	public static int[] STYLEABLE_12 = new int[] {
		2130969295,
		2130969298,
		2130969300,
		2130969302,
		2130969303
	};
	public static int[] STYLEABLE_13 = new int[] {
		2130968825,
		2130968828
	};
	public static int[] STYLEABLE_14 = new int[] {
		2130968826,
		2130969519,
		2130969758
	};
	public static int[] STYLEABLE_15 = new int[] {
		2130968842,
		2130968843,
		2130968844,
		2130968845,
		2130968846,
		2130968847,
		2130968960,
		2130969103,
		2130969104,
		2130969105,
		2130969106,
		2130969107,
		2130969108,
		2130969109,
		2130969110,
		2130969111,
		2130969112,
		2130969113,
		2130969125,
		2130969195,
		2130969551,
		2130969744,
		2130969746,
		2130969850,
		2130969861,
		2130969863,
		2130970022,
		2130970024,
		2130970025,
		2130970032,
		2130970033,
		2130970036,
		2130970040
	};
	public static int[] STYLEABLE_16 = new int[] {
		2130969373,
		2130969374
	};
	/**
	 * All three values also occur in STYLEABLE_8, but at indices 0, 1 and 2 here rather than 3, 18
	 * and 21 there, so an index valid for one array gives a different value in the other.
	 */
	public static int[] STYLEABLE_17 = new int[] {
		2130968669,
		2130969659,
		2130969666
	};
	public static int[] STYLEABLE_18 = new int[] {
		2130968841,
		2130969061,
		2130969115,
		2130969116,
		2130969256,
		2130969792,
		2130969796
	};
	public static int[] STYLEABLE_19 = new int[] {
		2130968695,
		2130968696
	};
	public static int[] STYLEABLE_20 = new int[] {
		16842766,
		2130968669,
		2130968671,
		2130968711,
		2130969061,
		2130969078,
		2130969133,
		2130969134,
		2130969256,
		2130969273,
		2130969549,
		2130969704,
		2130969735,
		2130969760,
		2130969771,
		2130969792,
		2130970096
	};
	/**
	 * Its single entry, 2130968695, equals index 0 of STYLEABLE_19. Its length is 1, so only index
	 * 0 is in range.
	 */
	public static int[] STYLEABLE_21 = new int[] {
		2130968695
	};
	/**
	 * Index 0 holds 2130968669. Indices 1 to 4 hold the same four values as indices 0 to 3 of
	 * STYLEABLE_25, so each shared value sits one index higher here.
	 */
	public static int[] STYLEABLE_22 = new int[] {
		2130968669,
		2130969479,
		2130969481,
		2130969482,
		2130969483
	};
	public static int[] STYLEABLE_23 = new int[] {
		2130969268,
		2130969453
	};
	public static int[] STYLEABLE_24 = new int[] {
		16843017,
		16843264,
		2130969197
	};
	public static int[] STYLEABLE_25 = new int[] {
		2130969479,
		2130969481,
		2130969482,
		2130969483,
		2130969659,
		2130969661,
		2130969662,
		2130969664,
		2130969666
	};
	public static int[] STYLEABLE_26 = new int[] {
		2130969294,
		2130969301,
		2130970069,
		2130970071,
		2130970072
	};
	public static int[] STYLEABLE_27 = new int[] {
		2130968927,
		2130968928,
		2130968943,
		2130969299,
		2130969303
	};
	public static int[] STYLEABLE_28 = new int[] {
		2130968662,
		2130968663,
		2130968664,
		2130968665,
		2130968669
	};
	public static int[] STYLEABLE_29 = new int[] {
		2130969488,
		2130969489,
		2130969490,
		2130969491,
		2130969492,
		2130969493
	};
	public static int[] STYLEABLE_30 = new int[] {
		16843296,
		16843916,
		2130969053,
		2130969799,
		2130969800,
		2130969801,
		2130969802
	};
	public static int[] STYLEABLE_31 = new int[] {
		16842964,
		16843014,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968669,
		2130968671,
		2130968970,
		2130969061,
		2130969274,
		2130969276,
		2130969278,
		2130969279,
		2130969281,
		2130969282,
		2130969651,
		2130969735,
		2130969760,
		2130969771,
		2130969852,
		2130969853,
		2130970039
	};
	public static int[] STYLEABLE_32 = new int[] {
		16842766,
		16843027,
		2130968744,
		2130969306,
		2130969760,
		2130969771
	};
	/**
	 * Shares five of STYLEABLE_32's six values, differing at index 2 (2130968782 here, 2130968744
	 * there). Both arrays hold 2130969306 at index 3, but 2130969760 is at index 4 in STYLEABLE_32
	 * and index 5 here, because 2130969757 comes before it.
	 */
	public static int[] STYLEABLE_33 = new int[] {
		16842766,
		16843027,
		2130968782,
		2130969306,
		2130969757,
		2130969760,
		2130969771,
		2130969805
	};
	public static int[] STYLEABLE_34 = new int[] {
		16843277,
		2130968669,
		2130969002,
		2130969003,
		2130969004,
		2130969005,
		2130969639,
		2130969715,
		2130970137,
		2130970138,
		2130970139
	};
	/**
	 * Indices 0 to 3 hold 16843191 to 16843194, the same four values found at indices 2 to 5 of
	 * STYLEABLE_31; the six upper-band values follow from index 4.
	 */
	public static int[] STYLEABLE_35 = new int[] {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969316,
		2130969330,
		2130969331,
		2130969338,
		2130969339,
		2130969344
	};
	public static int[] STYLEABLE_36 = new int[] {
		16843237,
		2130968759,
		2130968784,
		2130968786,
		2130968787,
		2130968788,
		2130968789,
		2130969735,
		2130969760,
		2130969771,
		2130969842,
		2130969852,
		2130969853
	};
	public static int[] STYLEABLE_37 = new int[] {
		16843015,
		2130968736,
		2130968738,
		2130968740,
		2130968741,
		2130968747,
		2130968775,
		2130968791,
		2130969080,
		2130969087,
		2130970098
	};
	public static int[] STYLEABLE_38 = new int[] {
		2130969843,
		2130969844
	};
	public static int[] STYLEABLE_39 = new int[] {
		2130969025,
		2130969030,
		2130969031,
		2130969033,
		2130969359
	};
	/**
	 * Both values also appear in STYLEABLE_37, at indices 5 and 10 there against 0 and 1 here;
	 * STYLEABLE_65 holds the second of them alone.
	 */
	public static int[] STYLEABLE_40 = new int[] {
		2130968747,
		2130970098
	};
	/**
	 * Holds only 2130969760 and 2130969771. That pair also sits side by side in STYLEABLE_7,
	 * STYLEABLE_8, STYLEABLE_10 and many later arrays.
	 */
	public static int[] STYLEABLE_41 = new int[] {
		2130969760,
		2130969771
	};
	public static int[] STYLEABLE_42 = new int[] {
		2130968999,
		2130969851
	};
	public static int[] STYLEABLE_43 = new int[] {
		2130969997,
		2130969998,
		2130969999,
		2130970000,
		2130970058,
		2130970059,
		2130970060
	};
	public static int[] STYLEABLE_44 = new int[] {
		16843958,
		16844144,
		16844159,
		2130969193,
		2130969452
	};
	/**
	 * Of its three values, 16844159 and 2130969452 also sit in STYLEABLE_44, at indices 2 and 4
	 * there against 1 and 2 here; its first value, 16842804, is not in STYLEABLE_44.
	 */
	public static int[] STYLEABLE_45 = new int[] {
		16842804,
		16844159,
		2130969452
	};
	public static int[] STYLEABLE_46 = new int[] {
		2130968669,
		2130968827,
		2130969348
	};
	public static int[] STYLEABLE_47 = new int[] {
		2130969473,
		2130969475,
		2130969633,
		2130969862,
		2130970023
	};
	/**
	 * Twelve entries, three in the lower band. Its last entry, at index 11, is 2130969760 without
	 * the 2130969771 that follows that value in most other arrays.
	 */
	public static int[] STYLEABLE_48 = new int[] {
		16843093,
		16843097,
		16843173,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969100,
		2130969114,
		2130969480,
		2130969760
	};
	public static int[] STYLEABLE_49 = new int[] {
		2130968615,
		2130968669,
		2130969061,
		2130969269,
		2130969270,
		2130969277,
		2130969314,
		2130969315,
		2130969317,
		2130969320,
		2130969322,
		2130969323,
		2130969327,
		2130969328,
		2130969329,
		2130969341,
		2130969342,
		2130969343,
		2130969344,
		2130969352,
		2130969353,
		2130969356,
		2130969555,
		2130969557
	};
	public static int[] STYLEABLE_50 = new int[] {
		2130968839,
		2130968952,
		2130969092,
		2130969099,
		2130969101,
		2130969102,
		2130969247,
		2130969248,
		2130969325,
		2130969337,
		2130969559,
		2130969659,
		2130969664,
		2130969666,
		2130969747,
		2130969760,
		2130969771,
		2130969859
	};
	/**
	 * Thirty-eight entries: four lower-band values at indices 0 to 3, then thirty-four upper-band
	 * ones. Indices 17 to 24 run consecutively from 2130969329 to 2130969336, and many values in
	 * that stretch recur in STYLEABLE_35 and STYLEABLE_49.
	 */
	public static int[] STYLEABLE_51 = new int[] {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968714,
		2130969030,
		2130969031,
		2130969051,
		2130969061,
		2130969075,
		2130969247,
		2130969315,
		2130969318,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969340,
		2130969342,
		2130969344,
		2130969345,
		2130969557,
		2130969760,
		2130969771,
		2130969837,
		2130969855,
		2130969856,
		2130969857,
		2130969858,
		2130970048
	};
	/**
	 * Single entry, 2130969519, which is also index 1 of STYLEABLE_14.
	 */
	public static int[] STYLEABLE_52 = new int[] {
		2130969519
	};
	public static int[] STYLEABLE_53 = new int[] {
		2130969567,
		2130970100
	};
	public static int[] STYLEABLE_54 = new int[] {
		2130969307
	};
	public static int[] STYLEABLE_55 = new int[] {
		2130968703
	};
	public static int[] STYLEABLE_56 = new int[] {
		16842804,
		16843039,
		16843087,
		16843088,
		2130968669,
		2130969007,
		2130969010,
		2130969061,
		2130969196,
		2130969257,
		2130969448,
		2130969449,
		2130969633,
		2130969852,
		2130969853,
		2130969969,
		2130970021
	};
	public static int[] STYLEABLE_57 = new int[] {
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968633,
		2130968634,
		2130968647,
		2130968659,
		2130968669,
		2130968829,
		2130968918,
		2130969009,
		2130969231,
		2130969247,
		2130969257,
		2130969283,
		2130969365,
		2130969711,
		2130969712,
		2130969748,
		2130969749,
		2130969750,
		2130969860,
		2130969870,
		2130970097,
		2130970109
	};
	/**
	 * Ten entries forming two runs, 2130968965 to 2130968969 and 2130968971 to 2130968975. The gap
	 * means index 5 holds 2130968971; 2130968970 appears in STYLEABLE_31 instead.
	 */
	public static int[] STYLEABLE_58 = new int[] {
		2130968965,
		2130968966,
		2130968967,
		2130968968,
		2130968969,
		2130968971,
		2130968972,
		2130968973,
		2130968974,
		2130968975
	};
	public static int[] STYLEABLE_59 = new int[] {
		2130968953,
		2130968954,
		2130968955,
		2130968956,
		2130968957,
		2130968958,
		2130968959,
		2130969760,
		2130969771,
		2130969852,
		2130969853
	};
	/**
	 * Seven of its eight values also occur in STYLEABLE_8. Indices 0 to 4 match that array's
	 * indices 0 to 4 exactly, and index 5, 2130968964, is the only value it does not share.
	 */
	public static int[] STYLEABLE_60 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968669,
		2130968697,
		2130968964,
		2130969760,
		2130969771
	};
	/**
	 * Forty-one entries. Six lower-band values fill indices 0 to 5, and the upper band starts with
	 * 2130968776 at index 6. Its last value, 2130970072, also ends STYLEABLE_26.
	 */
	public static int[] STYLEABLE_61 = new int[] {
		16842766,
		16842788,
		16842948,
		16843078,
		16843486,
		16843487,
		2130968776,
		2130969245,
		2130969246,
		2130969351,
		2130969354,
		2130969568,
		2130969994,
		2130969995,
		2130969996,
		2130970001,
		2130970002,
		2130970003,
		2130970007,
		2130970008,
		2130970009,
		2130970010,
		2130970011,
		2130970015,
		2130970016,
		2130970017,
		2130970018,
		2130970053,
		2130970054,
		2130970055,
		2130970057,
		2130970061,
		2130970062,
		2130970063,
		2130970064,
		2130970065,
		2130970066,
		2130970067,
		2130970068,
		2130970070,
		2130970072
	};
	public static int[] STYLEABLE_62 = new int[] {
		2130969808,
		2130969809,
		2130969810
	};
	public static int[] STYLEABLE_63 = new int[] {
		16843039,
		2130968613,
		2130968636,
		2130968666,
		2130968669,
		2130968671,
		2130969061,
		2130969545,
		2130969760,
		2130969771
	};
	public static int[] STYLEABLE_64 = new int[] {
		2130970122
	};
	public static int[] STYLEABLE_65 = new int[] {
		2130970098
	};
	/**
	 * The only array with no upper-band value; all three of its entries sit in the lower band.
	 */
	public static int[] STYLEABLE_66 = new int[] {
		16842754,
		16842994,
		16843087
	};
	/**
	 * Twenty-seven entries. Indices 0 to 21 hold the run 2130969877 to 2130969898; after that the
	 * run skips 2130969899 and 2130969902, so index 22 is 2130969900 and index 24 is 2130969903.
	 */
	public static int[] STYLEABLE_67 = new int[] {
		2130969877,
		2130969878,
		2130969879,
		2130969880,
		2130969881,
		2130969882,
		2130969883,
		2130969884,
		2130969885,
		2130969886,
		2130969887,
		2130969888,
		2130969889,
		2130969890,
		2130969891,
		2130969892,
		2130969893,
		2130969894,
		2130969895,
		2130969896,
		2130969897,
		2130969898,
		2130969900,
		2130969901,
		2130969903,
		2130969904,
		2130969905
	};
	public static int[] STYLEABLE_68 = new int[] {
		2130969977
	};
	/**
	 * Largest array, with 75 entries at indices 0 to 74. Seven lower-band values come first, then
	 * mostly consecutive upper-band runs. For example, indices 7 to 17 hold 2130968719 to
	 * 2130968729, so index 7 + k holds 2130968719 + k for k from 0 to 10.
	 */
	public static int[] STYLEABLE_69 = new int[] {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968719,
		2130968720,
		2130968721,
		2130968722,
		2130968723,
		2130968724,
		2130968725,
		2130968726,
		2130968727,
		2130968728,
		2130968729,
		2130968976,
		2130968977,
		2130968978,
		2130968979,
		2130968980,
		2130968981,
		2130968986,
		2130968987,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969074,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969088,
		2130969089,
		2130969098,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969670,
		2130969671,
		2130969672,
		2130969673,
		2130969674,
		2130969684,
		2130969685,
		2130969686,
		2130969700,
		2130969701,
		2130969702,
		2130969760,
		2130969771,
		2130969830,
		2130969831,
		2130969832,
		2130969833,
		2130969834,
		2130969835,
		2130969836,
		2130969867,
		2130969868,
		2130969869
	};
	public static int[] STYLEABLE_70 = new int[] {
		16842804,
		2130969076,
		2130969077
	};
	/**
	 * Nine entries, seven lower-band values followed by two upper-band ones. Its first value,
	 * 16842804, also opens STYLEABLE_10, STYLEABLE_45, STYLEABLE_56, STYLEABLE_57 and
	 * STYLEABLE_70.
	 */
	public static int[] STYLEABLE_71 = new int[] {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968669,
		2130969791
	};
}
