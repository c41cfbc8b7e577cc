/*
 * Converts hexadecimal text to bytes. A static initializer fills a 256-entry table that maps each
 * hex digit, upper and lower case, to its value. hexToBytes then reads two table entries per
 * output byte.
 */
package app.util;

import java.util.Arrays;

public class HexUtils
{
    public static final String[] HEX_CHARS = {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"
    };
    public static final int[] HEX_VALUES = new int[256];

    static
    {
        // Characters that are not hex digits keep the entry 0, so they convert as if they were
        // '0'.
        Arrays.fill(HEX_VALUES, 0);

        for (int i = 0, l = HEX_CHARS.length; i < l; i++)
        {
            String hexChar = HEX_CHARS[i];

            HEX_VALUES[hexChar.charAt(0)] = i;
            HEX_VALUES[hexChar.toLowerCase().charAt(0)] = i;
        }
    }

    /**
     * 将十六进制字符串转换为byte[]，长度为十六进制字符串长度的一半（奇数长度时末尾补"0"）。
     * 例如 "0064" 这样的字符串，转换为byte[0,100]
     *
     * @param str 十六进制的字符串表示
     * @return 数组
     */
    public static byte[] hexToBytes(String str)
    {
        int len = (str == null) ? 0 : str.length();

        if (len == 0)
        {
            return new byte[0];
        }
        else
        {
            // Pads odd-length input with a trailing "0", so "ABC" becomes "ABC0" and yields 0xAB,
            // 0xC0.
            if (len % 2 != 0)
            {
                str = str + "0";
                len++;
            }
            byte[] bytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2)
            {
                char strChar1 = str.charAt(i);
                char strChar2 = str.charAt(i + 1);
                // Each pair becomes (high << 4) | low, so "7f" gives 7*16+15 = 127. A character
                // above 255 indexes past the table and throws ArrayIndexOutOfBoundsException.
                bytes[i >> 1] = (byte) ((HEX_VALUES[strChar1] << 4) | HEX_VALUES[strChar2]);
            }
            return bytes;
        }
    }
}
