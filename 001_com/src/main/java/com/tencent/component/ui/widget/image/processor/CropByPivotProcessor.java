package com.tencent.component.ui.widget.image.processor;

/**
 * Base of the processors that crop an image around a point of their choosing; each subclass
 * decides the crop in process.
 */
public abstract class CropByPivotProcessor extends ImageProcessor {
}
