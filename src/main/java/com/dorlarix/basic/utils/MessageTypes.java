/*
 * Translates small mask codes into encoded message types and tests encoded values against fixed
 * sets.
 */
package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class MessageTypes {
    @NotNull
    public static final MessageTypes INSTANCE = new MessageTypes();

    /**
     * 1, 2 and 3 map to 4096, 4097 and 4098; 4 or 5 give 53 and 8 or 9 give 17; any other input,
     * such as 0, 6 or -1, gives 16.
     */
    public final int toEncodedType(int mask) {
        int type;
        switch(mask) {
            case 1:
                type = 4096;
                break;
            case 2:
                type = 4097;
                break;
            case 3:
                type = 4098;
                break;
            case 4:
            case 5:
                type = 53;
                break;
            case 8:
            case 9:
                type = 17;
                break;
            default:
                type = 16;
                break;
        }

        return type;
    }

    public final boolean isCustomType(int mask) {
        return mask == 53;
    }

    /**
     * Because 16 is also the fallback of toEncodedType, an unlisted mask such as 7 encodes to a
     * value reported here as image.
     */
    public final boolean isImageType(int mask) {
        return mask == 16 || mask == 4096;
    }

    public final boolean isRedPacketType(int mask) {
        return mask == 54;
    }

    /**
     * Every result of toEncodedType passes this test; 54, checked by isRedPacketType, is not among
     * them.
     */
    public final boolean isKnownType(int mask) {
        return mask == 16 || mask == 17 || mask == 53 || mask == 4096 || mask == 4097 || mask == 4098;
    }

    private MessageTypes() {
    }
}
