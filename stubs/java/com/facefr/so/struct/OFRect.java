/* Stand-in for a native face-detection library (com.facefr, JNI in the original, not rebuilt
 * here): the face rectangle it fills in, in frame pixels. */
package com.facefr.so.struct;

public class OFRect {
    public int iLeft;
    public int iTop;
    public int iRight;
    public int iBottom;
}
