package io.github.prirotra.iddetect;

/**
 * The type R.
 */
public final class R {
    private R() {
    }

    /**
     * The type Id.
     */
    public static final class id {
        private id() {
        }

        /**
         * The constant iv_take.
         */
        public static final int iv_take = 0x7f0800ea;
        /**
         * The constant iv_back.
         */
        public static final int iv_back = 0x7f0800c9;
        /**
         * The constant ocr_face_decode_move.
         */
        public static final int ocr_face_decode_move = 0x7f080138;
        /**
         * The constant mask_view.
         */
        public static final int mask_view = 0x7f08011c;
        /**
         * The constant ocr_hand.
         */
        public static final int ocr_hand = 0x7f080139;
        /**
         * The constant ocr_quit.
         */
        public static final int ocr_quit = 0x7f08013a;
        /**
         * The constant ocr_decode.
         */
        public static final int ocr_decode = 0x7f080134;
        /**
         * The constant ocr_decoding.
         */
        public static final int ocr_decoding = 0x7f080136;
        /**
         * The constant ocr_decode_succeeded.
         */
        public static final int ocr_decode_succeeded = 0x7f080135;
        /**
         * The constant ocr_face_decode_failed.
         */
        public static final int ocr_face_decode_failed = 0x7f080137;
        /**
         * The constant mask_face_view.
         */
        public static final int mask_face_view = 0x7f080119;
        /**
         * The constant preview_view.
         */
        public static final int preview_view = 0x7f080153;
    }

    /**
     * The type String.
     */
    public static final class string {
        private string() {
        }

        /**
         * The constant app_name.
         */
        public static final int app_name = 0x7f0f003e;

    }

    /**
     * The type Layout.
     */
    public static final class layout {
        private layout() {
        }

        /**
         * The constant activity_ocrcamera.
         */
        public static final int activity_ocrcamera = 0x7f0b002a;

    }

    /**
     * The type Drawable.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * The constant paizhaoanniu2.
         */
        public static final int paizhaoanniu2 = 0x7f0700c0;
        /**
         * The constant guanbi.
         */
        public static final int guanbi = 0x7f070080;


        /**
         * The constant renxiangfanweixiankuang.
         */
        public static final int renxiangfanweixiankuang = 0x7f0700cb;
    }

    /**
     * The type Color.
     */
    public static final class color {
        private color() {
        }

        /**
         * The constant idcard_normal_color.
         */
        public static final int idcard_normal_color = 0x7f050060;
        /**
         * The constant idcard_valid_color.
         */
        public static final int idcard_valid_color = 0x7f050061;
    }
}
