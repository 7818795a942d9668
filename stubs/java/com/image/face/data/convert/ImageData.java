/* Stand-in for the face-detection SDK's image converter (com.image.face.data.convert, not
 * rebuilt here): the same 8-bit grey frame as the SDK's FrameProcessor, under this package's name. */
package com.image.face.data.convert;

import com.camera.frame.image.util.FrameProcessor;

public class ImageData extends FrameProcessor {
}
