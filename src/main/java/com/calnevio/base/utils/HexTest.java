/*
 * Converts between byte arrays and lowercase hexadecimal strings, with two characters per byte.
 */
package com.calnevio.base.utils;

//十六进制转码
public class HexTest {

    private static final char[] HEX_DIGIT_CHARS = { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    private static final String HEX_DIGITS_STRING = "0123456789abcdef";



    /**
     * 把一个字节数组转为十六进制字符串
     */
    public static String toHex(byte input[]) {
        char output[] = new char[input.length * 2];
        int j = 0;
        for (byte b : input) {
            // The byte is promoted to a signed int before the shift, so the 0xF mask keeps only
            // the high nibble; byte 0xA5 (-91) gives 'a' here and '5' on the next line.
            output[j++] = HEX_DIGIT_CHARS[0xF & (b >>> 4)];
            output[j++] = HEX_DIGIT_CHARS[b & 0xF];
        }
        return new String(output);
    }




    /**
     * 把十六进制字符串转为字节数组
     */
    public static byte[] fromHex(String input) {
        char[] inputChars = input.toCharArray();
        byte[] output = new byte[inputChars.length / 2];
        for (int i = 0, j = 0; i < inputChars.length; i += 2, j++) {
            // Each character pair becomes one byte: the first character's index is the high nibble
            // and the second's is the low one, so "a5" gives (10 << 4) | 5 = 0xA5.
            output[j] = (byte) ((HEX_DIGITS_STRING.indexOf(inputChars[i]) << 4) |
                    (HEX_DIGITS_STRING.indexOf(inputChars[i+1])));
        }
        return output;
    }


}
