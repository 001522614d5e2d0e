package unnamed;

/** The attribute arrays of the bound components. */
public final class Styleables {
    public static final int[] CODE_INPUT = ViewFinder.CODE_INPUT_STYLEABLE;
    public static final int[] ID_VERIF_FACE_TO_FACE_METHOD_CARD = fr.mivaro.idn.R.styleable.IdnIdVerifFaceToFaceMethodCard;

    private Styleables() {
    }
}
