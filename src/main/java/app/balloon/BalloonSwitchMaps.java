/*
 * Lookup tables that turn enum ordinals into small case numbers, filled once in the static
 * initializer. Two tables cover the four ArrowOrientation constants, and one covers four
 * BalloonAnimation constants. Each array is sized to its enum's full values() length, so any
 * constant that is not listed maps to 0 and matches no case.
 */
package app.balloon;

public final class BalloonSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[com.skydoves.balloon.ArrowOrientation.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Indexing by ordinal keeps the result fixed whatever the enum's declaration order: BOTTOM
        // 1, TOP 2, LEFT 3, RIGHT 4.
        $EnumSwitchMapping$0[com.skydoves.balloon.ArrowOrientation.BOTTOM.ordinal()] = 1;
        $EnumSwitchMapping$0[com.skydoves.balloon.ArrowOrientation.TOP.ordinal()] = 2;
        $EnumSwitchMapping$0[com.skydoves.balloon.ArrowOrientation.LEFT.ordinal()] = 3;
        $EnumSwitchMapping$0[com.skydoves.balloon.ArrowOrientation.RIGHT.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[com.skydoves.balloon.ArrowOrientation.values().length];
        $EnumSwitchMapping$1[com.skydoves.balloon.ArrowOrientation.BOTTOM.ordinal()] = 1;
        $EnumSwitchMapping$1[com.skydoves.balloon.ArrowOrientation.TOP.ordinal()] = 2;
        $EnumSwitchMapping$1[com.skydoves.balloon.ArrowOrientation.LEFT.ordinal()] = 3;
        $EnumSwitchMapping$1[com.skydoves.balloon.ArrowOrientation.RIGHT.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[com.skydoves.balloon.BalloonAnimation.values().length];
        // Animation table: ELASTIC 1, CIRCULAR 2, FADE 3, OVERSHOOT 4.
        $EnumSwitchMapping$2[com.skydoves.balloon.BalloonAnimation.ELASTIC.ordinal()] = 1;
        $EnumSwitchMapping$2[com.skydoves.balloon.BalloonAnimation.CIRCULAR.ordinal()] = 2;
        $EnumSwitchMapping$2[com.skydoves.balloon.BalloonAnimation.FADE.ordinal()] = 3;
        $EnumSwitchMapping$2[com.skydoves.balloon.BalloonAnimation.OVERSHOOT.ordinal()] = 4;
    }
}
