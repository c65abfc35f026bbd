package hk.com.solderia.backend.message;

import android.graphics.Color;

/**
 * The colours that tell a parent's children apart in the message screens, in the order of the
 * children.
 */
public enum ColorCode {

    Blue(0xFF1E88E5),
    Green(0xFF43A047),
    Purple(0xFF8E24AA),
    Orange(0xFFFB8C00),
    Teal(0xFF00897B),
    Pink(0xFFD81B60);

    public static final ColorCode[] MessageContactColor = values();

    private final int color;

    ColorCode(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Black for an index outside the palette, such as -1 for an unknown child.
     */
    public static int getColor(ColorCode[] colorCodes, int index) {
        return getColor(colorCodes, index, Color.BLACK);
    }

    public static int getColor(ColorCode[] colorCodes, int index, int defaultColor) {
        return index >= 0 && index < colorCodes.length ? colorCodes[index].getColor() : defaultColor;
    }
}
