package app.common;

/** To identify the type of an on-device model. */
public enum ModelType {

    /** Type is not set */
    UNKNOWN,
    /** Type is base model */
    BASE,
    /** Type is translator model */
    TRANSLATE,
   /** Type is entity extraction model */
    ENTITY_EXTRACTION,
    /** Type is custom model */
    CUSTOM,
     /** Type is digital ink recognition model */
    DIGITAL_INK,
    /** Type is Digital Ink Segmentation model */
    DIGITAL_INK_SEGMENTATION,
    
    /** Type is toxicity detection model */
    TOXICITY_DETECTION,
    /** Type is image captioning model */
    IMAGE_CAPTIONING;
}
