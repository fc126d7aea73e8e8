/*
 * Integer codes for a button label's horizontal alignment, stored in ButtonText.align.
 */
package bradeto.engine.lib;

public class ButtonTextAlign {
    public static final int TEXT_LEFT = 0;
    public static final int TEXT_CENTER = 1;
    public static final int TEXT_RIGHT = 2;
}
