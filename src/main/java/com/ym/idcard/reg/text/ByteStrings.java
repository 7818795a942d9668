/*
 * Converts between Java strings and the zero-terminated byte buffers used by the native OCR.
 * Encoders append one trailing zero byte. Decoders cut at the first zero, drop carriage returns,
 * decode as UTF-8 or GBK, and trim.
 */
package com.ym.idcard.reg.text;

import java.io.UnsupportedEncodingException;

public class ByteStrings {
    public ByteStrings()
    {
    }

    @Override
    public void finalize()
    {
    }

    public static String decodeString(byte[] chr)
    {
        String str="";
        try{
            byte[] stripped = stripCarriageReturns(chr);
            if (stripped != null) {
                str = new String(stripped,"utf-8");
            }
        }catch(UnsupportedEncodingException e){

        }
        // An unsupported charset leaves the result as the empty string.
        return str.trim();
    }

    public static byte[] encodeUtf8(String s)
    {
        byte[] ret;
        try{
            byte[] vv = s.getBytes("utf-8");
            // The extra slot stays zero and acts as the terminator, so "ab" becomes {'a','b',0}.
            ret = new byte[vv.length +1];
            for (int i = 0; i<vv.length;i++) ret[i]=vv[i];
        }
        catch (UnsupportedEncodingException e)
        {
            ret = null;
        }

        return ret;
    }

    public static byte[] encodeAscii(String s)
    {
        byte[] ret;
        try{
            byte[] vv = s.getBytes("US-ASCII");
            ret = new byte[vv.length +1];
            for (int i = 0; i<vv.length;i++) ret[i]=vv[i];
        }
        catch (UnsupportedEncodingException e)
        {
            ret = null;
        }

        return ret;
    }

    public static String decodeTrimmed(byte[] chr)
    {
        String str="";
        try{
            byte[] stripped = stripCarriageReturns(chr);
            if (stripped != null) {
                str = new String(stripped,"GBK");
            }
        }catch(UnsupportedEncodingException e){

        }
        return str.trim();
    }

    public static byte[] stripCarriageReturns(byte[] chr)
    {
        int mnzlen = nulTerminatedLength(chr);
        // Sized to the full length before carriage returns are removed; the unused zero tail
        // becomes NUL characters, which the decoders' trim() removes.
        byte[] str = new byte[mnzlen];

        int idx = 0;
        for (int i = 0; i < mnzlen; i++) {
            if (chr[i] != (byte)13) {
                str[idx++] = chr[i];
            }
        }

        return str;
    }

    public static int nulTerminatedLength(byte[] data)
    {
        if (data == null)
            return -1;

        int len = data.length;
        int zidx = 0;
        for (; zidx < len && data[zidx] != (byte)0; zidx++);
        // Index of the first zero byte, or the array length if there is none; {65,66,0,67} gives
        // 2.
        return zidx;
    }
}
