package io.github.prirotra.ocr;

/**
 * The side of the ID card being read: the portrait side or the national-emblem side. The value is
 * what travels in an Intent.
 */
public enum IDCardEnum {
    FaceEmblem(1),
    NationalEmblem(2);

    private final int value;

    IDCardEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
